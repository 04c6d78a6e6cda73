/*
 * A flat, non-focusable button that listens to its own mouse events and darkens its background
 * while hovered. The label form also sets white text.
 */
package rs.launcher;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JButton;

import launcher.UiConstants;

public class MenuButton
  extends JButton
  implements MouseListener
{
  private Color background;

  public MenuButton(Icon icon)
  {
    super(icon);
    setBorderPainted(false);
    setFocusable(false);
    addMouseListener(this);
  }


  public MenuButton(String label)
  {
    super(label);
    setForeground(UiConstants.WHITE);
    setBorderPainted(false);
    setFocusable(false);
    addMouseListener(this);
  }

  @Override
  public void mouseClicked(MouseEvent e) {}

  @Override
  public void mouseEntered(MouseEvent e)
  {
    // The colour is captured at each entry, not at construction, so a background set later is the
    // one that exit restores.
    background = getBackground();
    setBackground(background.darker());
  }

  @Override
  public void mouseExited(MouseEvent e)
  {
    setBackground(background);
  }

  @Override
  public void mousePressed(MouseEvent e) {}

  @Override
  public void mouseReleased(MouseEvent e) {}
}
