/*
 * Turns drags on the frame into window moves, measuring each drag event against the press point
 * that WindowDragStartListener stored.
 */
package rs.launcher;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class WindowDragListener extends MouseMotionAdapter {
    WindowDragListener(LauncherFrame launcherFrame) { this.launcherFrame = launcherFrame; }

    // Moves the window only when the drag started on the 25px title bar
    @Override
    public void mouseDragged(MouseEvent e) {
      int x = LauncherFrame.dragOrigin.x;
      int y = LauncherFrame.dragOrigin.y;
      if (x >= 0 && x <= this.launcherFrame.getPreferredSize().getWidth() && y >= 0 && y <= 25) {
        int frameX = this.launcherFrame.getLocation().x;
        int frameY = this.launcherFrame.getLocation().y;
        // The frame terms cancel, leaving pointer minus press point: pressed at x 100 and dragged
        // to 130, the window moves 30 right. The next event is relative to the moved frame, so it
        // is measured from the same point again.
        int moveX = frameX + e.getX() - (frameX + LauncherFrame.dragOrigin.x);
        int moveY = frameY + e.getY() - (frameY + LauncherFrame.dragOrigin.y);
        this.launcherFrame.setLocation(frameX + moveX, frameY + moveY);
      }
    }
    final LauncherFrame launcherFrame;
  }
