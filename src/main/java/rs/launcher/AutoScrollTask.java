/*
 * Runs on a java.util.Timer thread and, unless the pointer is over the news pane, hands one
 * ScrollStep to the Swing event thread so the scroll bar is only changed there.
 */
package rs.launcher;

import java.util.TimerTask;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

class AutoScrollTask extends TimerTask {
    AutoScrollTask(LauncherFrame launcherFrame, JScrollPane scrollPane) {
      this.launcherFrame = launcherFrame;
      this.scrollPane = scrollPane;
    }

    @Override
    public void run() {
      if (!this.launcherFrame.pointerOverNews) {
        SwingUtilities.invokeLater(new ScrollStep(this));
      }
    }
    final JScrollPane scrollPane;
    final LauncherFrame launcherFrame;
}
