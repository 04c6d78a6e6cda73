/*
 * Test helpers that find Swing components by type and button text, and close option dialogs from a
 * background thread. They do this by setting the pane's value on the event thread.
 */
package launcher;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Finds the programs' components and answers their dialogs, as a user would.
 */
public class Gui {

	/**
	 * Depth-first search that returns the first match, or null. With non-null text only button
	 * types can match, since the component is cast to AbstractButton.
	 */
	public static <T extends Component> T find(Container container, Class<T> type, String text) {
		for(Component component : container.getComponents()) {
			if(type.isInstance(component) && (text == null || text.equals(((AbstractButton) component).getText()))) {
				return type.cast(component);
			}
			if(component instanceof Container) {
				T found = find((Container) component, type, text);
				if(found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static <T extends Window> T showing(Class<T> type) {
		for(Window window : Window.getWindows()) {
			if(type.isInstance(window) && window.isShowing()) {
				return type.cast(window);
			}
		}
		return null;
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 100 times, 100 ms apart, for about ten seconds. It returns without error if
		// the condition never holds, so callers check the outcome themselves.
		for(int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
	}

	/**
	 * Answers the next dialogs in turn, each with the given option, and completes with their
	 * messages.
	 */
	public static CompletableFuture<List<Object>> answerDialogs(int... options) {
		return CompletableFuture.supplyAsync(() -> {
			List<Object> messages = new ArrayList<>();
			for(int option : options) {
				JOptionPane[] pane = new JOptionPane[1];
				try {
					// If no dialog turns up in time, pane[0] stays null and the resulting failure
					// completes the future exceptionally.
					waitFor(() -> (pane[0] = unansweredPane()) != null);
					messages.add(pane[0].getMessage());
					SwingUtilities.invokeAndWait(() -> pane[0].setValue(option));
				} catch(Exception e) {
					throw new IllegalStateException(e);
				}
			}
			return messages;
		});
	}

	private static JOptionPane unansweredPane() {
		for(Window window : Window.getWindows()) {
			if(window instanceof JDialog && window.isShowing()) {
				JOptionPane pane = find((JDialog) window, JOptionPane.class, null);
				// Requiring an unset value skips a dialog that was just answered but is still on
				// screen.
				if(pane != null && pane.getValue() == JOptionPane.UNINITIALIZED_VALUE) {
					return pane;
				}
			}
		}
		return null;
	}
}
