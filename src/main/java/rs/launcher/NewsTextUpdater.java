/*
 * Runs on the event thread via invokeLater and replaces the news pane's whole content with the
 * HTML built by NewsFetcher.
 */
package rs.launcher;

    class NewsTextUpdater implements Runnable {
    NewsTextUpdater(NewsFetcher newsFetcher, String html) {
      this.newsFetcher = newsFetcher;
      this.html = html;
    }

    @Override
    public void run() {
      this.newsFetcher.newsPane.setText(this.html);
    }
    final String html;
    final NewsFetcher newsFetcher;
  }
