/*
 * Starts one launcher against a local test site and checks its window. It covers the news list
 * built from a forum page, news scrolling, the title bar buttons, the repair and forums buttons,
 * what Play does with a stopped site or an outdated launcher, and that launching waits for a
 * client that writes heavily to its error stream. All tests share the one window and the site.url
 * property, so the minimise and stopped-site tests put back what they change.
 */
package rs.launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mockStatic;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileOutputStream;
import java.net.URL;
import java.security.Permission;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;

import io.RepairFrame;
import launcher.DataPaths;
import launcher.Gui;
import launcher.Loader;
import launcher.TestSite;
import rs.util.ResourceLoader;

class LauncherFrameTest {

    static TestSite site;
    static JTextPane news;

    @BeforeAll
    static void startLauncher() throws Exception {
        site = new TestSite();
        // Sixteen topics in list markup. Topic 2's headline differs from the rest, and the first
        // test checks that it is not shown.
        StringBuilder forum = new StringBuilder("<ol>\n");
        for (int topic = 1; topic <= 16; topic++) {
            forum.append("<li><a href='" + site.url() + "/topic/" + topic + "/' title='Go to topic'>\n")
                 .append("<span itemprop=\"name headline\">\n")
                 .append(topic == 2 ? "Frosthold: Economy Server opens\n" : "[Update] Patch notes " + topic + "\n")
                 .append("</span></a></li>\n");
        }
        site.put("/forums/index.php", forum + "</ol>\n");
        Loader.main(new String[0]);
        // An empty task on the event thread returns only after the tasks queued before it have
        // run.
        SwingUtilities.invokeAndWait(() -> {});
        news = Gui.find(Loader.window, JTextPane.class, null);
        // Waits until the last topic appears. waitFor does not fail, so the tests see whatever had
        // loaded by then.
        Gui.waitFor(() -> news.getText().contains("Patch notes 16"));
    }

    @AfterAll
    static void stopSite() {
        site.stop();
    }

    @Test
    void newsShowsTheForumTopicsAsLinks() throws Exception {
        // Non-breaking spaces are turned into plain ones so the expected strings can use ordinary
        // spaces.
        String shown = news.getDocument().getText(0, news.getDocument().getLength()).replace('\u00a0', ' ').trim();
        assertTrue(shown.startsWith("[NEW!] Update: Patch notes 1 "), shown);
        // Counts occurrences: one "NEW!" splits the text into two parts, so only the first topic
        // is marked new.
        assertEquals(1, shown.split("NEW!", -1).length - 1);
        assertFalse(shown.contains("Frosthold"));
        assertTrue(shown.contains("Patch notes 16"));

        String link = (String) ((HTMLDocument) news.getDocument()).getIterator(HTML.Tag.A).getAttributes().getAttribute(HTML.Attribute.HREF);
        assertEquals(site.url() + "/topic/1/", link);
        // The static mock stands in for the browser only inside this block and records the address
        // passed to openUrl.
        try (MockedStatic<ResourceLoader> browser = mockStatic(ResourceLoader.class)) {
            news.fireHyperlinkUpdate(new HyperlinkEvent(news, HyperlinkEvent.EventType.ACTIVATED, new URL(link)));
            browser.verify(() -> ResourceLoader.openUrl(link));
        }
    }

    @Test
    void newsScrollsUntilThePointerIsOverIt() throws Exception {
        JScrollBar scrollBar = ((JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, news)).getVerticalScrollBar();
        // Moving the pointer out lets the news scroll. Moving it back in must stop the scrolling,
        // which is checked by the position staying still for half a second after a short settling
        // pause.
        news.dispatchEvent(new MouseEvent(news, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false));
        Gui.waitFor(() -> scrollBar.getValue() > 5);
        news.dispatchEvent(new MouseEvent(news, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
        Thread.sleep(300);
        int stoppedAt = scrollBar.getValue();
        Thread.sleep(500);
        assertTrue(stoppedAt > 5);
        assertEquals(stoppedAt, scrollBar.getValue());
    }

    @Test
    void closeButtonClosesTheLauncher() {
        assertEquals(JFrame.EXIT_ON_CLOSE, Loader.window.getDefaultCloseOperation());
        Loader.window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE); // keeps the tests running
        boolean[] closing = {false};
        // Records that the X button fires windowClosing without the exit taking place.
        Loader.window.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                closing[0] = true;
            }
        });
        Gui.find(Loader.window, JButton.class, "X").doClick();
        assertTrue(closing[0]);
    }

    @Test
    void minimiseButtonIconifiesTheLauncher() {
        Gui.find(Loader.window, JButton.class, "_").doClick();
        assertEquals(Frame.ICONIFIED, Loader.window.getState());
        // Restored so later tests work with a normal window.
        Loader.window.setState(Frame.NORMAL);
    }

    @Test
    void repairButtonOpensTheRepairToolBesideTheLauncher() {
        LauncherFrame.repairButton.doClick();
        RepairFrame repairFrame = Gui.showing(RepairFrame.class);
        assertNotNull(repairFrame);
        repairFrame.dispatchEvent(new WindowEvent(repairFrame, WindowEvent.WINDOW_CLOSING));
        assertFalse(repairFrame.isDisplayable());
        assertTrue(Loader.window.isDisplayable());
    }

    @Test
    void forumsButtonOpensTheSiteForums() {
        try (MockedStatic<ResourceLoader> browser = mockStatic(ResourceLoader.class)) {
            LauncherFrame.forumsButton.doClick();
            browser.verify(() -> ResourceLoader.openUrl(site.url() + "/forums/"));
        }
    }

    @Test
    void playWithTheSiteStoppedDoesNothing() throws Exception {
        new TestSite().stop(); // site.url now names a stopped site
        try {
            int windows = Window.getWindows().length;
            LauncherFrame.playButton.doClick();
            assertEquals(windows, Window.getWindows().length);
            assertTrue(Loader.window.isVisible());
        } finally {
            // Points site.url back at the shared site for the tests that follow.
            System.setProperty("site.url", site.url());
        }
    }

    @Test
    void playWithAnOutdatedLauncherShowsTheDownloadPage() {
        site.put("/client/versions.properties", "launcher_version=1.9\n");
        // Started before the click, which may wait for the dialog to close. The dialog's message
        // is an editor pane holding the download page.
        CompletableFuture<List<Object>> dialog = Gui.answerDialogs(JOptionPane.OK_OPTION);
        LauncherFrame.playButton.doClick();
        assertTrue(((JEditorPane) dialog.join().get(0)).getText().contains("Your launcher is outdated!"));
    }

    @Test
    void launchWaitsForAClientThatFillsItsErrorStream() throws Exception {
        // A jar holding only a manifest. Its main class is NoisyClient and its class path points
        // at the test classes, so the launched process runs that class.
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, NoisyClient.class.getName());
        manifest.getMainAttributes().put(Attributes.Name.CLASS_PATH, NoisyClient.class.getProtectionDomain().getCodeSource().getLocation().toString());
        new JarOutputStream(new FileOutputStream(DataPaths.getDataDirectory() + "client.jar"), manifest).close();
        // Permits everything except exit, so an exit called inside launchWithMemory surfaces as a
        // SecurityException naming the status instead of ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Fails after 20 seconds if the launch never returns, as happens when a child's error
            // output is not read and the full pipe stalls the child.
            SecurityException exit = assertTimeoutPreemptively(Duration.ofSeconds(20),
                    () -> assertThrows(SecurityException.class, () -> Loader.launchWithMemory(512)));
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Removed in any case so later code can exit normally.
            System.setSecurityManager(null);
        }
    }

    /**
     * Writes 10000 lines of 45 characters plus a line end to standard error, roughly 460,000
     * bytes, then returns.
     */
    public static class NoisyClient {
        public static void main(String[] args) {
            for (int line = 0; line < 10000; line++) {
                System.err.println("a client that writes much to its error stream");
            }
        }
    }
}
