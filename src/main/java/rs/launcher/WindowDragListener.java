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
        int hudX = this.launcherFrame.getLocation().x;
        int hudY = this.launcherFrame.getLocation().y;
        int windowX = hudX + e.getX() - (hudX + LauncherFrame.dragOrigin.x);
        int windowY = hudY + e.getY() - (hudY + LauncherFrame.dragOrigin.y);
        this.launcherFrame.setLocation(hudX + windowX, hudY + windowY);
      }
    }
    final LauncherFrame launcherFrame;
  }
