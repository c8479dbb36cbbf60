/*
 * Checks that the reported Kotlin version has three dot-separated numeric parts.
 */
package app.libversion;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionInfoTest {

    @Test
    public void readsTheKotlinVersion() {
        assertTrue(VersionInfo.getVersionString().matches("\\d+\\.\\d+\\.\\d+"));
    }
}
