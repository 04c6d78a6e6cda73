/*
 * Builds the repair window: a group of radio buttons naming symptoms, a start button that hands
 * the choice to StartRepairListener, and a link-styled button that opens a guide through
 * openBrowser. The constructor applies the system look and feel first and then lays out and shows
 * the window, so creating one instance is enough to display it.
 */
package io;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.EmptyBorder;

public class RepairFrame extends JFrame {
	
	private JPanel panel;
	
	/**
	 * Look-and-feel failures are only printed, so the window still opens with the default look.
	 */
	public RepairFrame() throws URISyntaxException {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (UnsupportedLookAndFeelException e) {
			e.printStackTrace();
		}
		buildUi();
		
	}

	/**
	 * Clears and rebuilds the content pane, so it can run again on an existing frame; throws
	 * URISyntaxException only if the guide address is not a valid URI.
	 */
	public void buildUi() throws URISyntaxException {
		System.setProperty("jsse.enableSNIExtension", "false"); // Disable the TLS SNI extension
		getContentPane().removeAll();
		getContentPane().repaint();
		setSize(new Dimension(400, 290));
		setResizable(false);
		setLayout(new BorderLayout());
		setTitle("SpawnPK Repair Tool");
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		
		panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.setBorder(new EmptyBorder(10, 10, 10, 10));
		
		JLabel selectIssueLabel = new JLabel();
		selectIssueLabel.setText("Select the error you're experiencing:");
		selectIssueLabel.setFont(new Font(
				selectIssueLabel.getFont().getName(),
				Font.PLAIN, 
				selectIssueLabel.getFont().getSize() + 1
				));
		panel.add(selectIssueLabel);
		
		// Grouping makes the options mutually exclusive; StartRepairListener only reads whether
		// Other is selected, so the other seven all lead to the same repair.
		ButtonGroup group = new ButtonGroup(); 
		JRadioButton connectionErrorButton = new JRadioButton("\"Connection Error: Retrying in..\"");
		JRadioButton needsUpdateButton = new JRadioButton("\"SpawnPK has been updated\"");
		JRadioButton loadErrorButton = new JRadioButton("\"Sorry, an error occured whilst loading Runescape\"");
		JRadioButton blankClientButton = new JRadioButton("Client is blank (just a gray background)");
		JRadioButton didntUpdateButton = new JRadioButton("Client auto updater closes");
		JRadioButton partialLoadButton = new JRadioButton("Client partially loads"); 
		JRadioButton doesntLoadButton = new JRadioButton("Client doesn't load at all");
		JRadioButton otherButton = new JRadioButton("Other");
		
		group.add(connectionErrorButton);
		panel.add(connectionErrorButton);
		group.add(needsUpdateButton);
		panel.add(needsUpdateButton);
		group.add(loadErrorButton);
		panel.add(loadErrorButton);
		group.add(blankClientButton);
		panel.add(blankClientButton);
		group.add(didntUpdateButton);
		panel.add(didntUpdateButton);
		group.add(partialLoadButton);
		panel.add(partialLoadButton);
		group.add(doesntLoadButton);
		panel.add(doesntLoadButton);
		group.add(otherButton);
		panel.add(otherButton);
		
		// A default selection ensures that exactly one option is chosen when Start Repair is
		// pressed.
		connectionErrorButton.setSelected(true);
		
		JButton beginRepairButton = new JButton("Start Repair");
		panel.add(beginRepairButton);
		beginRepairButton.addActionListener(new StartRepairListener(this, otherButton, this));
		
		String urlString = "https://game.example/forums/index.php?/topic/1151-general-client-fixes/";
		URI url = new URI(urlString);
		// Styled to look like a hyperlink: no border, transparent, left-aligned HTML text. The
		// click is handled by RepairGuideListener, not by the anchor in the text.
		JButton repairGuide = new JButton();
		repairGuide.setText("<html>" + "Note: If none of these work for you, click " + "<a href=\\\"" + "url\\\"" + ">here</a> for our repair guide");
		repairGuide.setHorizontalAlignment(SwingConstants.LEFT);
		repairGuide.setBorderPainted(false);
		repairGuide.setOpaque(false);
		repairGuide.setContentAreaFilled(false);
		repairGuide.addActionListener(new RepairGuideListener(this, url));
		panel.add(repairGuide);
		
		// Centres the frame using its fixed 400x290 size; for example, on a 1920x1080 screen the
		// corner lands at (760, 395).
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((screenSize.width / 2) - (getSize().width / 2),
					(screenSize.height / 2) - (getSize().height / 2));
		add(panel);
		setVisible(true);

	}

	/**
	 * Opens the URI in the default browser when the desktop API is supported; otherwise, or if
	 * browse throws, nothing happens.
	 */
	public static void openBrowser(URI uri) {
		if(Desktop.isDesktopSupported()) {
			try {
				Desktop.getDesktop().browse(uri);
			} catch(IOException e) {
				
			}
		}
	}
	
}
