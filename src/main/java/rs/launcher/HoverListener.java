/*
 * Keeps LauncherFrame.pointerOverNews true while the pointer is over the news pane. AutoScrollTask
 * reads that flag on its timer thread to pause auto-scrolling.
 */
package rs.launcher;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverListener extends MouseAdapter {
    HoverListener(LauncherFrame launcherFrame) {
      this.launcherFrame = launcherFrame;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
      this.launcherFrame.pointerOverNews = true;
    }

    @Override
    public void mouseExited(MouseEvent e) {
      this.launcherFrame.pointerOverNews = false;
    }
    final LauncherFrame launcherFrame;
}
