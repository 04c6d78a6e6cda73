/*
 * Checks VersionCheck and ClientUpdater against a local test site started once for the class. It
 * covers reading keys from the version list, getting -1.0 for a missing key or a missing list, and
 * a client that is downloaded, seen as current, then seen as outdated again when the site's number
 * changes.
 */
package rs.update;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.Program;
import launcher.DataPaths;
import launcher.TestSite;
import rs.update.client.ClientUpdater;

class UpdateTest {

    static TestSite site;

    @BeforeAll
    static void startSite() throws Exception {
        site = new TestSite();
    }

    @AfterAll
    static void stopSite() {
        site.stop();
    }

    @Test
    void versionCheckReadsTheSiteListAndGivesMinusOneWithoutIt() {
        site.put("/client/versions.properties", "launcher_version=2.0\nclient_version=3.5\n");
        assertEquals(2.0, new VersionCheck(null, "launcher_version").getVersion());
        assertEquals(-1.0, new VersionCheck(null, "server_version").getVersion());
        // The server answers 404 for this path, which openStream reports as an IOException, hence
        // -1.0.
        assertEquals(-1.0, new VersionCheck(site.url() + "/missing.properties", "launcher_version").getVersion());
    }

    @Test
    void clientUpdaterDownloadsOnlyWhenTheSiteHasAnotherVersion() throws Exception {
        // With the data folder gone there is no version file, so the installed value is -1.0
        // against the site's 1.0.
        Program.deleteRecursively(new File(DataPaths.getDataDirectory()));
        site.put("/client/versions.properties", "client_version=1.0\n");
        site.put("/client/client.jar", "first client");
        Updater updater = new ClientUpdater("Client");
        assertTrue(updater.isOutdated());
        assertTrue(updater.prepareUpdate());
        updater.getUpdateTask().execute();
        File jar = new File(DataPaths.getDataDirectory(), "client.jar");
        assertArrayEquals("first client".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(jar.toPath()));
        // A fresh updater reads the number from the written version file, not from the first
        // updater's fields.
        assertFalse(new ClientUpdater("Client").isOutdated());

        site.put("/client/versions.properties", "client_version=1.1\n");
        assertTrue(new ClientUpdater("Client").isOutdated());
    }

    @Test
    void clientUpdaterCannotPrepareWithoutTheSiteVersion() {
        site.put("/client/versions.properties", "launcher_version=2.0\n");
        // Without client_version the site value is -1.0, so prepareUpdate returns false.
        assertFalse(new ClientUpdater("Client").prepareUpdate());
    }
}
