/*
 * A background thread downloads the forum's updates page, scrapes up to 15 article titles with
 * their links, and turns them into HTML for the news pane. Parsing works line by line: a headline
 * span marks the next line as a title, and the latest href seen before it supplies the link. The
 * finished HTML goes to NewsTextUpdater on the event thread, since Swing components should only be
 * changed there.
 */
package rs.launcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import launcher.UiConstants;

class NewsFetcher extends Thread {
    NewsFetcher(LauncherFrame launcherFrame, JTextPane newsPane) {
      this.launcherFrame = launcherFrame;
      this.newsPane = newsPane;
    }

    @Override
    public void run() {
      List<String> articles = new ArrayList<>();
      BufferedReader in = null;
      try {
        // articleNow is set by a headline line and used up by the next line; isNew marks only the
        // first title that is kept.
        boolean articleNow = false;
        boolean isNew = true;
        int articleCount = 0, maxArticles = 15;
        System.setProperty("jsse.enableSNIExtension", "false");
        URL u = new URL(UiConstants.getSiteUrl() + "/forums/index.php?/forum/10-updates/");
        in = new BufferedReader(new InputStreamReader(u.openStream()));

        String articleLink = UiConstants.getSiteUrl(), line;
        while ((line = in.readLine()) != null) {
          // The line after a headline span holds the article title
          if (articleNow) {
            // A title containing this fixed phrase is dropped and its count given back. It takes
            // none of the 15 slots, and the next title still gets the NEW tag.
            if (line.contains("Frosthold: Economy Server")) {
              articleNow = false;
              articleCount--;
              continue;
            }
            // Square brackets mark a tag: "[Patch] Fixes" becomes a bold orange "Patch:" link
            // followed by a white " Fixes" link, both pointing to articleLink.
            String article = line.trim()
                    .replace("&quot;", "\"")
                    .replace("&amp;", "&")
                    .replace("&rsquo;", "’")
                    .replace("&#039;", "'")
                    .replace("[", "<b><a href=\"" + articleLink + "\" color='FF892C' style='text-decoration:none'>")
                    .replace("]", ":</b> </a><a href=\"" + articleLink + "\" color='FFFFFF' style='text-decoration:none'>");
            article += "</a>";
            if (isNew) {
              article = "<font color='00FF00'>[NEW!]</font>&nbsp;" + article;
              isNew = false;
            }
            articles.add(article);
            articleNow = false;
          }
          if (line.contains("<a href=")) {
            // The last token with a single-quoted href wins. For example, "href='abc'" loses its
            // prefix to give "abc'", then the final quote is cut, leaving "abc".
            for (String newsLine : line.split(" ")) {
              if (newsLine.contains("href='")) {
                String temp = newsLine.replaceAll("href='", "");
                articleLink = temp.substring(0, temp.length() - 1);
              }
            }
          }
          if (line.contains("<span itemprop=\"name headline\">")) {
            // The 16th headline stops the reading, so at most 15 titles are kept.
            if (articleCount >= maxArticles) break;
            articleNow = true;
            articleCount++;
            continue;
          }
        }
      } catch (IOException e) {
        // On a read error, the titles gathered so far are still rendered; with none, the pane gets
        // only a break and a closing tag.
        e.printStackTrace();
      } finally {
        try {
          if (in != null) in.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      String html = "<br>";

      for (String article : articles) {
        // Only the NEW tag holds a font element, so this sizes that tag. Small breaks and a
        // one-pixel div follow each article as a separator.
        String sizedArticle = article.replace("<font", "<font size=\"3\"");
        html = html + sizedArticle + "<font size='1'><br><br></font>" +
                "<div style='height: 1px; font-size:0; background-color:rbga(10, 10, 10, 0.5);'></div>" +
                "<font size='1'><br></font>";
      }
      html = html + "</div>";

      SwingUtilities.invokeLater(new NewsTextUpdater(this, html));
    }


    final JTextPane newsPane;
    final LauncherFrame launcherFrame;
}
