/*
 * Stores each mouse press on the frame, in frame coordinates, in the static
 * LauncherFrame.dragOrigin that WindowDragListener checks and measures drags from.
 */
package rs.launcher;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class WindowDragStartListener extends MouseAdapter {
    WindowDragStartListener(LauncherFrame launcherFrame) { this.launcherFrame = launcherFrame; }

    @Override
    public void mousePressed(MouseEvent e) {
      LauncherFrame.dragOrigin = e.getPoint();
      this.launcherFrame.getComponentAt(LauncherFrame.dragOrigin);
    }
    final LauncherFrame launcherFrame;
  }
