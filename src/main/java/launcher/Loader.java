/*
 * Starts the launcher, checks versions, updates the client jar and runs it as a separate Java
 * process. main creates the LauncherFrame stored in window; checkForUpdates and hideAndLaunch both
 * use window, so main must run first. A launch starts at a 2048 MB heap and steps down while the
 * child reports that it could not reserve the heap, and the launcher then exits.
 */
package launcher;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import rs.launcher.HyperlinkHandler;
import rs.launcher.LauncherFrame;
import rs.update.Updater;
import rs.update.VersionCheck;
import rs.update.client.ClientUpdater;

public class Loader {

	public static void log(String str) {
		System.out.println(str);
	}
	
	/**
	 * Resolved once when the class loads, so the data folder is looked up or created before any
	 * launch.
	 */
	private static final String clientJarPath = DataPaths.getDataDirectory() + "client.jar";
	
	/**
	 * Builds the java -jar command for the client. maxMemory is in megabytes, and 0 leaves out
	 * -Xmx, keeping the JVM default; on Windows the command goes through cmd start /B /high.
	 */
	public static ProcessBuilder buildProcess(int maxMemory, boolean console) {
		if(System.getProperty("os.name").contains("Windows")) {
			System.out.println("Detected windows operating system");
			if(maxMemory == 0) {
				return new ProcessBuilder("cmd", "/C", "start", "/B", "/high", "java", "-jar", clientJarPath);
			}
			return new ProcessBuilder("cmd", "/C", "start", "/B", "/high", "java", "-Xmx" + maxMemory + "m", "-jar", clientJarPath);
		}
		System.out.println("Detected non-windows operating system");
		if(maxMemory == 0) {
			return new ProcessBuilder("java", "-jar", clientJarPath);
		}
		return new ProcessBuilder("java", "-Xmx" + maxMemory + "m", "-jar", clientJarPath);
	}
	
	public static void launchWithMemory(int maxMemory) throws IOException, InterruptedException {
		System.out.println("Launching at -Xmx" + maxMemory + "m");
		ProcessBuilder builder = buildProcess(maxMemory, true);
		// With no heap limit, the child is only started, and the launcher exits at once without
		// reading its output.
		if(maxMemory == 0) {
			builder.directory(new File(System.getProperty("java.home") + File.separator + "bin"));
			builder.start();
			System.exit(0);
		} else {
			builder.directory(new File(System.getProperty("java.home") + File.separator + "bin"));
			// The error stream joins the output, and both are drained on their own thread so the
			// child cannot block on a full pipe while waitFor waits.
			builder.redirectErrorStream(true);
			Process process = builder.start(); // request process start
			ProcessOutputReader outputReader = new ProcessOutputReader(process.getInputStream(), "UTF-8"); // request output
			// Blocks until the client exits; join then makes sure the reader has appended every
			// line before the output is inspected.
			process.waitFor(); // wait for process to cease
			outputReader.join();
			String output = outputReader.getOutput();
			// A heap-reservation failure relaunches with less memory: 2048 or 1200 goes to 1024,
			// 1024 goes to 512, and 512 goes to 0, meaning no limit. Each branch returns because
			// the nested call exits on its own.
			if(output.contains("Could not reserve enough space")){ // detect if oversized heap
				if(maxMemory == 2048){
					System.out.println("Error detected! Attempting re-launch..");
					launchWithMemory(1024);
					return;
				}
				if(maxMemory == 1200){
					System.out.println("Error detected! Attempting re-launch..");
					launchWithMemory(1024);
					return;
				}
				if(maxMemory == 1024){
					System.out.println("Error detected! Attempting re-launch..");
					launchWithMemory(512);
					return;
				}
				if(maxMemory == 512){
					System.out.println("Error detected! Attempting re-launch..");
					launchWithMemory(0);
					return;
				}
			}
			// Reached after a normal client exit or a heap error at a size with no smaller step.
			System.exit(0);
		}
	}

	/**
	 * Hides the launcher window and makes the first attempt at 2048 MB; errors from starting or
	 * waiting are only printed.
	 */
	public static void hideAndLaunch() {
		try {
			window.setVisible(false);
			launchWithMemory(2048);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public static void checkForUpdates() {
		VersionCheck versionCheck = new VersionCheck(null, "launcher_version");
		double launcherVersion = versionCheck.getVersion();
		if(launcherVersion == -1.0) { // could not determine version outdated or not
			return;	// do nothing
		}
		// Any value other than 2.0 shows a linked HTML message in the label's default font, and
		// the client is neither updated nor launched.
		if(launcherVersion != 2.0) { // launcher outdated
			JLabel label = new JLabel();
			Font font = label.getFont();
			StringBuffer buffer = new StringBuffer("font-family:" + font.getFamily() + ";");
			buffer.append("font-weight:" + (font.isBold() ? "bold" : "normal") + ";");
			buffer.append("font-size:" + font.getSize() + "pt;" );
			JEditorPane pane = new JEditorPane("text/html", "<html><body style=\"" + buffer + "\">" + "Your launcher is outdated!<br>Please go to the <a href=\"https://game.example\">SpawnPK website</a> and download the latest version." + "</body></html>");
			pane.addHyperlinkListener(new HyperlinkHandler(window)); // clickable
			pane.setEditable(false);
			pane.setBackground(label.getBackground());
			JOptionPane.showMessageDialog(null, pane); // display
			return; // do nothing
		}
		// Small centred progress window whose label reports each stage; closing it ends the
		// program.
		final JFrame updaterWindow = new JFrame("SpawnPK Auto-updater");
		final JLabel label = new JLabel("Loading SpawnPK updater..", SwingConstants.CENTER);
		final Dimension MIN_WINDOW_SIZE = new Dimension(350, 100);
		final Dimension SCREEN_SIZE = Toolkit.getDefaultToolkit().getScreenSize();
		updaterWindow.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		updaterWindow.add(label, 0);
		updaterWindow.setMinimumSize(MIN_WINDOW_SIZE);
		updaterWindow.setSize(MIN_WINDOW_SIZE);
		updaterWindow.setResizable(false);
		updaterWindow.setLocation((SCREEN_SIZE.width / 2) - (updaterWindow.getSize().width / 2),
				(SCREEN_SIZE.height / 2) - (updaterWindow.getSize().height / 2));
		updaterWindow.setVisible(true);
		final File dataDir = new File(DataPaths.getDataDirectory());
		final File rsClientFile = new File(clientJarPath);
		if(!dataDir.exists()) {
			dataDir.mkdir(); // create if not exist
		}
		Updater updater = new ClientUpdater("Client");
		log("Loader initialized!");
		log("Checking for updates..");
		label.setText("Checking for updates..");
		// An update is forced when the updater reports one, when the jar is missing, or when the
		// jar is shorter than 1289455 bytes.
		if(updater.isOutdated() || !rsClientFile.exists() || (rsClientFile.exists() && rsClientFile.length() < 1289455)) {
			log("Client outdated! Updating..");
			label.setText("Client outdated! Updating, please wait..");
			// Redraws the label now rather than waiting for a normal repaint, so the message shows
			// before the work below.
			label.paintImmediately(label.getVisibleRect());
			// If preparation fails, nothing further happens: the progress window stays open and
			// the client is not launched.
			if(updater.prepareUpdate()) {
				log("Updater up-to-date!");
				label.setText("Client is up-to-date! Loading client..");
				updater.getUpdateTask().execute(); // run updater
				updaterWindow.setVisible(false);
				hideAndLaunch();
			}
		} else {
			log("Client up to date!");
			label.setText("Client is up-to-date! Loading client..");
			label.paintImmediately(label.getVisibleRect());
			updaterWindow.setVisible(false);
			hideAndLaunch();
		}
	}

	public static LauncherFrame window;

	public static void main(String[] args) {

		UIManager.put("Button.select", new Color(1, 1, 1, 0.05F)); // Nearly transparent pressed-button highlight
		System.setProperty("awt.useSystemAAFontSettings","on"); // Enable anti-aliased fonts
		System.setProperty("swing.aatext", "true"); // Enable anti-aliased fonts
		System.setProperty("jsse.enableSNIExtension", "false"); // Disable the TLS SNI extension
		window = new LauncherFrame();
		SwingUtilities.invokeLater(window::buildWindow);
	}

}
