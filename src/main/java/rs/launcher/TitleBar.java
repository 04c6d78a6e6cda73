/*
 * Custom 25-pixel title bar for the undecorated frame, with a centred caption, a close button at
 * the right edge and a minimise button beside it. Everything is placed from
 * LauncherFrame.windowWidth, which must be set before construction.
 */
package rs.launcher;

import java.awt.Frame;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;

import launcher.UiConstants;
import rs.util.ResourceLoader;

public class TitleBar
  extends JPanel
{
  public TitleBar(LauncherFrame launcherFrame)
  {
    setLayout(null);
    setBounds(0, 0, LauncherFrame.windowWidth, 25);
    setBackground(UiConstants.DARK_GREY);


    MenuButton closeButton = new MenuButton("X");
    closeButton.setBackground(UiConstants.RED);
    // Dispatching WINDOW_CLOSING goes through the frame's normal close handling, so its
    // EXIT_ON_CLOSE operation ends the program.
    closeButton.addActionListener(e -> launcherFrame.dispatchEvent(new WindowEvent(launcherFrame, WindowEvent.WINDOW_CLOSING)));
    closeButton.setBounds(LauncherFrame.windowWidth - 50, 0, 50, 25);
    add(closeButton);


    MenuButton minimizeButton = new MenuButton("_");
    minimizeButton.setBackground(UiConstants.DARK_GREY);
    minimizeButton.addActionListener(e -> launcherFrame.setState(Frame.ICONIFIED));
    // Each button is 50x25: close takes the last 50 pixels and minimise the 50 before them.
    minimizeButton.setBounds(LauncherFrame.windowWidth - 100, 0, 50, 25);
    add(minimizeButton);


    JLabel lblTitleBar = new JLabel("Emberfall Client Launcher (Version 2.0)");
    lblTitleBar.setForeground(UiConstants.RED);
    lblTitleBar.setHorizontalAlignment(JLabel.CENTER);
    ResourceLoader.applyFont(lblTitleBar, "OpenSans-Regular.ttf", 14.0F);
    // The label spans the whole bar but is added after the buttons, so they stay painted on top of
    // it.
    lblTitleBar.setBounds(0, 0, LauncherFrame.windowWidth, 25);
    add(lblTitleBar);
  }
}
