/*
 * Opens a clicked link from the news pane through ResourceLoader.openUrl. Only ACTIVATED events
 * count, so moving over a link (ENTERED or EXITED) opens nothing.
 */
package rs.launcher;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import rs.util.ResourceLoader;

public class HyperlinkHandler implements HyperlinkListener {
    public HyperlinkHandler(LauncherFrame launcherFrame) {
      this.launcherFrame = launcherFrame;
    }

    @Override
    public void hyperlinkUpdate(HyperlinkEvent e) {
      if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
        ResourceLoader.openUrl(e.getURL().toString());
      }
    }
    final LauncherFrame launcherFrame;
}
