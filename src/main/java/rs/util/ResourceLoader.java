/*
 * Loads icons and fonts from the classpath root by putting a slash before the name, and opens web
 * addresses through RepairFrame's browser call. A font that can't be read or parsed is only
 * printed, and the component keeps its font. Tests mock openUrl to see which address would be
 * opened.
 */
package rs.util;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import io.RepairFrame;

/**
 * Images and fonts come from the root of the classpath.
 */
public class ResourceLoader {
    public static ImageIcon loadIcon(String name) {
        return new ImageIcon(ResourceLoader.class.getResource("/" + name));
    }

    public static void applyFont(JComponent component, String name, float size) {
        try (InputStream in = ResourceLoader.class.getResourceAsStream("/" + name)) {
            component.setFont(Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(size));
        } catch (FontFormatException | IOException e) {
            e.printStackTrace();
        }
    }

    public static void openUrl(String url) {
        try {
            RepairFrame.openBrowser(new URI(url));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }
}
