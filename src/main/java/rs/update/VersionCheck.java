package rs.update;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import launcher.UiConstants;

/**
 * Reads one version from a version list of key=value lines.
 */
public class VersionCheck {
    private final String listUrl;
    private final String key;

    /**
     * A null address means the site's version list.
     */
    public VersionCheck(String listUrl, String key) {
        this.listUrl = listUrl == null ? UiConstants.getSiteUrl() + "/client/versions.properties" : listUrl;
        this.key = key;
    }

    /**
     * -1.0 when the list can't be read or lacks the key.
     */
    public double getVersion() {
        Properties versions = new Properties();
        try (InputStream in = new URL(listUrl).openStream()) {
            versions.load(in);
        } catch (IOException e) {
            e.printStackTrace();
            return -1.0;
        }
        String version = versions.getProperty(key);
        return version == null ? -1.0 : Double.parseDouble(version);
    }
}
