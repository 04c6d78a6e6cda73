/*
 * Swaps the repair button's icon to the hover image while the pointer is over it and back on exit.
 * It writes the static LauncherFrame.repairButton, so it only works after setupRepairButton has
 * assigned that field.
 */
package rs.launcher;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

class RepairHoverListener extends MouseAdapter {
    RepairHoverListener(LauncherFrame launcherFrame, ImageIcon hoverIcon, ImageIcon normalIcon) {
      this.launcherFrame = launcherFrame;
      this.hoverIcon = hoverIcon;
      this.normalIcon = normalIcon;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
      LauncherFrame.repairButton.setIcon(this.hoverIcon);
    }

    @Override
    public void mouseExited(MouseEvent e) {
      LauncherFrame.repairButton.setIcon(this.normalIcon);
    }
    final ImageIcon hoverIcon;
    final ImageIcon normalIcon;
    final LauncherFrame launcherFrame;
}
