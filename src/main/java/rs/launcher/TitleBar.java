package rs.launcher;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;

import launcher.UiConstants;
import rs.action.NoOpActionListener;
import rs.util.ResourceLoader;

public class TitleBar
  extends JPanel
{
  public TitleBar(LauncherFrame launcherFrame)
  {
    setLayout(null);
    setBounds(0, 0, LauncherFrame.windowWidth, 25);
    setBackground(new Color(10, 10, 10));


    MenuButton closeButton = new MenuButton("X");
    closeButton.setBackground(UiConstants.RED);
    closeButton.addActionListener(new NoOpActionListener());
    closeButton.setBounds(LauncherFrame.windowWidth - 50, 0, 50, 25);
    add(closeButton);


    MenuButton minimizeButton = new MenuButton("_");
    minimizeButton.setBackground(UiConstants.DARK_GREY);
    minimizeButton.addActionListener(new NoOpActionListener());
    minimizeButton.setBounds(LauncherFrame.windowWidth - 100, 0, 50, 25);
    add(minimizeButton);


    JLabel lblTitleBar = new JLabel("Emberfall Client Launcher (Version 2.0)");
    lblTitleBar.setForeground(UiConstants.RED);
    lblTitleBar.setHorizontalAlignment(0);
    ResourceLoader.applyFont(lblTitleBar, "OpenSans-Regular.ttf", 14.0F);
    lblTitleBar.setBounds(0, 0, LauncherFrame.windowWidth, 25);
    add(lblTitleBar);
  }
}
