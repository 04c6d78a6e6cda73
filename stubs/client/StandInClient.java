// Stand-in for the game client, which can't be had here: a window that says what it is and
// shows the largest heap the launcher gave it. Closing the window ends it.

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class StandInClient {
	public static void main(String[] args) {
		long maxHeapMb = Runtime.getRuntime().maxMemory() / (1024 * 1024);
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame("Stand-in game client");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(new JLabel("<html>This is the stand-in game client.<br>Maximum heap: " + maxHeapMb + " MB</html>", SwingConstants.CENTER));
			frame.setSize(400, 150);
			frame.setLocationRelativeTo(null);
			frame.setVisible(true);
		});
	}
}
