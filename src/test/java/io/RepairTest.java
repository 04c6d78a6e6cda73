/*
 * Drives the repair tool as a user would. Each test builds a small cache folder and a data folder
 * holding settings.dat under the user's home, starts Program, picks a symptom, answers the
 * confirmation and reads the result dialog. A listed symptom must empty only the cache, Other must
 * empty both folders, and answering No must leave both untouched.
 */
package io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import launcher.Gui;

class RepairTest {

	final File cache = new File(System.getProperty("user.home"), ".spawnpk");
	final File data = new File(System.getProperty("user.home"), ".spawnpk-data");
	RepairFrame frame;

	@BeforeEach
	void installClient() throws IOException {
		// Both folders in the home directory are deleted and rebuilt before every test, so each
		// test starts from the same install.
		Program.deleteRecursively(cache);
		Program.deleteRecursively(data);
		assertTrue(new File(cache, "sprites").mkdirs());
		assertTrue(new File(cache, "sprites/main_file_cache.dat").createNewFile());
		assertTrue(data.mkdir());
		assertTrue(new File(data, "settings.dat").createNewFile());
		Program.main(new String[0]);
		frame = Gui.showing(RepairFrame.class);
	}

	@AfterEach
	void closeWindow() {
		frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
	}

	String repair(String symptom, int answer) {
		Gui.find(frame, JRadioButton.class, symptom).setSelected(true);
		// The answerer starts before the click, because the click may not return until its dialogs
		// close. The first dialog gets the given answer, and the second, which reports the
		// outcome, is acknowledged with OK.
		CompletableFuture<List<Object>> messages = Gui.answerDialogs(answer, JOptionPane.OK_OPTION);
		Gui.find(frame, JButton.class, "Start Repair").doClick();
		// Index 1 is the outcome message, for example "Repair is complete!" after Yes.
		return messages.join().get(1).toString();
	}

	@Test
	void aSymptomResetsTheCacheAndClosingEndsTheTool() {
		assertTrue(repair("Client partially loads", JOptionPane.YES_OPTION).startsWith("Repair is complete!"));
		assertArrayEquals(new String[0], cache.list());
		assertArrayEquals(new String[] {"settings.dat"}, data.list());

		frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		assertFalse(frame.isDisplayable());
	}

	@Test
	void otherResetsTheDataFolderToo() {
		repair("Other", JOptionPane.YES_OPTION);
		assertArrayEquals(new String[0], cache.list());
		assertArrayEquals(new String[0], data.list());
	}

	@Test
	void noDeletesNothing() {
		assertTrue(repair("Other", JOptionPane.NO_OPTION).startsWith("Please first close"));
		assertArrayEquals(new String[] {"sprites"}, cache.list());
		assertArrayEquals(new String[] {"settings.dat"}, data.list());
	}
}
