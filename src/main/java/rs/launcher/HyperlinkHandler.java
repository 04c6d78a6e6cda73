package rs.launcher;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import rs.util.ResourceLoader;

class HyperlinkHandler implements HyperlinkListener {
    HyperlinkHandler(LauncherFrame launcherFrame) {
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
