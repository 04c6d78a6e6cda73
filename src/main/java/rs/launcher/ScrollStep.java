/*
 * Runs on the event thread once per timer tick and moves the news scroll bar by one pixel, using
 * the frame's scrollReversed flag to remember the direction between runs.
 */
package rs.launcher;

class ScrollStep implements Runnable {
    ScrollStep(AutoScrollTask autoScrollTask) {
      this.autoScrollTask = autoScrollTask;
    }

    // Moves the news one pixel per tick, turning around near the bottom and at the top
    @Override
    public void run() {
      if (!this.autoScrollTask.launcherFrame.scrollReversed) {
        this.autoScrollTask.scrollPane.getVerticalScrollBar().setValue(this.autoScrollTask.scrollPane.getVerticalScrollBar().getValue() + 1);
        // Scrolling down turns around 300 below the bar maximum: with a maximum of 1000, it
        // reverses once the value reaches 700. setValue clamps to the bar's range, so short
        // content just toggles at 0.
        if (this.autoScrollTask.scrollPane.getVerticalScrollBar().getValue() >= this.autoScrollTask.scrollPane.getVerticalScrollBar().getMaximum() - 300) {
          this.autoScrollTask.launcherFrame.scrollReversed = true;
        }
      } else {
        this.autoScrollTask.scrollPane.getVerticalScrollBar().setValue(this.autoScrollTask.scrollPane.getVerticalScrollBar().getValue() - 1);
        if (this.autoScrollTask.scrollPane.getVerticalScrollBar().getValue() <= 0) {
          this.autoScrollTask.launcherFrame.scrollReversed = false;
        }
      }
    }
    final AutoScrollTask autoScrollTask;
}
