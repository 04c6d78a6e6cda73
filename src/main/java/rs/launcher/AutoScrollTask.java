package rs.launcher;

import java.util.TimerTask;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

class AutoScrollTask extends TimerTask {
    AutoScrollTask(LauncherFrame launcherFrame1, JScrollPane jScrollPane1) {
      this.launcherFrame = launcherFrame1;
      this.scrollPane = jScrollPane1;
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
