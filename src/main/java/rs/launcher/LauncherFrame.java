/*
 * Builds the undecorated launcher window with absolute positioning: a custom title bar, three
 * image buttons, an auto-scrolling HTML news pane and a background image. buildWindow must run
 * first, because it publishes the window size and the buttons in static fields that TitleBar, the
 * hover listeners and the drag listener read. The news text arrives later from a NewsFetcher
 * thread, while a timer scrolls the pane and HoverListener pauses it. Window dragging shares the
 * static dragOrigin, which is set on press and read on drag.
 */
package rs.launcher;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.util.Timer;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.LineBorder;
import javax.swing.text.DefaultCaret;

import io.Program;
import launcher.Loader;
import launcher.UiConstants;
import rs.util.ResourceLoader;

public class LauncherFrame extends JFrame {
    /**
     * Press point in frame coordinates, set by WindowDragStartListener and read by
     * WindowDragListener on each drag event.
     */
    static Point dragOrigin;
    public static int windowWidth;
    public static int windowHeight;
    /**
     * Written on the event thread by HoverListener and read on the timer thread by AutoScrollTask;
     * true pauses auto-scrolling.
     */
    boolean pointerOverNews = false;
    /**
     * Scroll direction kept between successive ScrollStep runs: false moves down, true moves up.
     */
    boolean scrollReversed = false;
    /**
     * Static so the per-button hover listeners can swap icons; each stays null until buildWindow
     * runs the matching setup method.
     */
    public static MenuButton playButton;
    public static MenuButton repairButton;
    public static MenuButton forumsButton;

    public void buildWindow() {
        setPreferredSize(UiConstants.GAME_SIZE);
        // The size is read back and stored statically before any child is built, because TitleBar
        // and the background label size themselves from windowWidth.
        windowWidth = (int) this.getPreferredSize().getWidth();
        windowHeight = (int) this.getPreferredSize().getHeight();
        setUndecorated(true);
        setTitle("Emberfall");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // With no layout manager, every child needs explicit bounds through setBounds, or it stays
        // zero-sized and invisible.
        setLayout(null);
        getRootPane().setBorder(new LineBorder(Color.BLACK));
        getContentPane().setBackground(UiConstants.DARK_GREY);

        // Build assets
        setupTitleBar();
        setupPlayButton();
        setupForumsButton();
        setupRepairButton();
        setupNewsPane();
        setIconImage(ResourceLoader.loadIcon("favicon_large.png").getImage());

        setupWindowDrag();

        // The background is added after every other child because Swing paints earlier-added
        // children on top; adding it first would hide the buttons and the news pane.
        ImageIcon background = ResourceLoader.loadIcon("background.jpg");
        JLabel bg = new JLabel("", background, JLabel.CENTER);
        // Placed at y 24, one pixel under the 25-pixel title bar, and 420 pixels tall.
        bg.setBounds(0, 24, windowWidth, 420);
        add(bg);

        // pack applies the preferred size; the null argument then centres the window on the
        // screen.
        pack();
        setVisible(true);
        setLocationRelativeTo(null);
    }

    /**
     * Creates the news pane and starts the fetch that fills it later. It then wraps the pane in a
     * fixed 600x205 scroll pane with a hidden scroll bar and starts auto-scrolling.
     */
    private void setupNewsPane() {
        JTextPane newsPane = new JTextPane();
        ResourceLoader.applyFont(newsPane, "OpenSans-Regular.ttf", 16f);
        // Makes the HTML view use the component font set just above, not the default stylesheet
        // font.
        newsPane.putClientProperty("JEditorPane.honorDisplayProperties", true);
        // Must be HTML before NewsFetcher calls setText, or the markup would show as plain text.
        newsPane.setContentType("text/html");
        // A failure to start the fetch is only printed; the window still opens, with an empty news
        // pane.
        try {
            startNewsFetch(newsPane);
        } catch (Exception e) {
            e.printStackTrace();
        }

        newsPane.setEditable(false);
        newsPane.setOpaque(false);
        newsPane.setBackground(new Color(10, 10, 10, 150));
        newsPane.setForeground(Color.WHITE);
        ((DefaultCaret) newsPane.getCaret()).setUpdatePolicy(DefaultCaret.NEVER_UPDATE);

        JScrollPane scrollPane = new JScrollPane(newsPane);
        int newsWidth = 600;
        int newsHeight = 205;
        Dimension fixedSize = new Dimension(newsWidth, newsHeight);
        scrollPane.setBounds(25, 216, newsWidth, newsHeight);
        scrollPane.setViewportView(newsPane);
        scrollPane.setPreferredSize(fixedSize);
        scrollPane.setSize(fixedSize);
        scrollPane.setMinimumSize(fixedSize);
        scrollPane.setMaximumSize(fixedSize);

        scrollPane.setFocusable(false);
        scrollPane.setAlignmentX(Component.CENTER_ALIGNMENT);
        scrollPane.getViewport().setBackground(new Color(10, 10, 10, 200));
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        // A zero-size bar is invisible, but its model still drives scrolling, which ScrollStep
        // relies on.
        scrollPane.getVerticalScrollBar().setPreferredSize(new Dimension(0, 0));

        scrollPane.getViewport().setBorder(null);
        scrollPane.setViewportBorder(null);
        scrollPane.setBorder(null);
        newsPane.setCaretPosition(0);
        newsPane.addMouseListener(new HoverListener(this));
        // Runs on its own Timer thread, first after 100 ms and then every 100 ms. At one pixel per
        // ScrollStep, that is about ten pixels a second.
        new Timer().scheduleAtFixedRate(new AutoScrollTask(this, scrollPane), 100, 100);
        add(scrollPane);
        add(Box.createVerticalStrut(7));
    }

    private void startNewsFetch(JTextPane newsPane) {
        // The link handler is registered before the fetch thread starts, so links work as soon as
        // the text appears.
        newsPane.addHyperlinkListener(new HyperlinkHandler(this));
        NewsFetcher newsFetcher = new NewsFetcher(this, newsPane);
        newsFetcher.start();
    }

    private void setupPlayButton() {
        ImageIcon playIconUp = ResourceLoader.loadIcon("play1.jpg");
        ImageIcon playIconDown = ResourceLoader.loadIcon("play2.jpg");
        playButton = new MenuButton(playIconUp);
        playButton.setActionCommand("play");
        playButton.setBackground(UiConstants.RED);
        // Play triggers the update check. The three image buttons share x 617 and a 253x73 size
        // and are stacked 78 pixels apart (y 188, 266, 344), leaving 5-pixel gaps.
        playButton.addActionListener(e -> Loader.checkForUpdates());
        // The Down image is passed as the hover icon and the Up image as the normal one.
        playButton.addMouseListener(new PlayHoverListener(this, playIconDown, playIconUp));
        playButton.setBounds(617, 188, 253, 73);
        ResourceLoader.applyFont(playButton, "OpenSans-Regular.ttf", 16f);
        add(playButton);
    }

    private void setupRepairButton() {
        ImageIcon repairIconUp = ResourceLoader.loadIcon("repair1.jpg");
        ImageIcon repairIconDown = ResourceLoader.loadIcon("repair2.jpg");
        repairButton = new MenuButton(repairIconUp);
        repairButton.setActionCommand("repair");
        repairButton.setBackground(UiConstants.RED);
        // Repair calls Program.main with an empty argument array, on the event thread.
        repairButton.addActionListener(e -> Program.main(new String[0]));
        repairButton.addMouseListener(new RepairHoverListener(this, repairIconDown, repairIconUp));
        repairButton.setBounds(617, 266, 253, 73);
        ResourceLoader.applyFont(repairButton, "OpenSans-Regular.ttf", 16f);
        add(repairButton);
    }

    private void setupForumsButton() {
        ImageIcon webIconUp = ResourceLoader.loadIcon("forums1.jpg");
        ImageIcon webIconDown = ResourceLoader.loadIcon("forums2.jpg");
        forumsButton = new MenuButton(webIconUp);
        forumsButton.setActionCommand("forums");
        forumsButton.setBackground(UiConstants.RED);
        // The forums URL is the site base plus /forums/.
        forumsButton.addActionListener(e -> ResourceLoader.openUrl(UiConstants.getSiteUrl() + "/forums/"));
        forumsButton.addMouseListener(new ForumsHoverListener(this, webIconDown, webIconUp));
        forumsButton.setBounds(617, 344, 253, 73);
        ResourceLoader.applyFont(forumsButton, "OpenSans-Regular.ttf", 16f);
        add(forumsButton);
    }

    private void setupTitleBar() {
        // TitleBar reads windowWidth in its constructor, so this must run after buildWindow has
        // stored the size.
        TitleBar titleBar = new TitleBar(this);
        titleBar.setBounds(0, 0, windowWidth, 25);
        add(titleBar);
    }

    private void setupWindowDrag() {
        // Both listeners sit on the frame itself; AWT delivers a press before any drag, so
        // dragOrigin is set before WindowDragListener reads it.
        addMouseListener(new WindowDragStartListener(this));
        addMouseMotionListener(new WindowDragListener(this));
    }
}
