/*
 * Keeps a downloaded client jar in step with the site's client_version number. isOutdated compares
 * that number with the one stored in a version file beside the jar. prepareUpdate fetches and
 * keeps the site number, and the update task writes it after downloading the jar, so prepareUpdate
 * has to run first.
 */
package rs.update.client;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import launcher.DataPaths;
import launcher.UiConstants;
import rs.update.Updater;
import rs.update.VersionCheck;

/**
 * Keeps name.jar in the data folder at the site's client_version, which it records beside the
 * jar as name.version.
 */
public class ClientUpdater extends Updater {
    private static final String VERSION_KEY = "client_version";
    private final String name;
    private double siteVersion;

    /**
     * Lowercased, so "Client" uses client.jar and client.version.
     */
    public ClientUpdater(String name) {
        this.name = name.toLowerCase();
    }

    private File dataFile(String extension) {
        return new File(DataPaths.getDataDirectory(), name + extension);
    }

    @Override
    public boolean isOutdated() {
        // Exact comparison. When neither the site list nor the version file can be read, both
        // sides are -1.0 and nothing is reported outdated.
        return new VersionCheck(null, VERSION_KEY).getVersion() != installedVersion();
    }

    private double installedVersion() {
        try {
            return Double.parseDouble(new String(Files.readAllBytes(dataFile(".version").toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return -1.0; // never downloaded
        }
    }

    @Override
    public boolean prepareUpdate() {
        siteVersion = new VersionCheck(null, VERSION_KEY).getVersion();
        return siteVersion != -1.0;
    }

    @Override
    public UpdateTask getUpdateTask() {
        return () -> {
            try (InputStream in = new URL(UiConstants.getSiteUrl() + "/client/" + name + ".jar").openStream()) {
                Files.copy(in, dataFile(".jar").toPath(), StandardCopyOption.REPLACE_EXISTING);
                // Written only after the jar copy succeeds, so a failed download leaves the
                // version file as it was and the next check still sees the old number.
                Files.write(dataFile(".version").toPath(), Double.toString(siteVersion).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        };
    }
}
