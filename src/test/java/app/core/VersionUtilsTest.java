/*
 * Checks that versions compare numerically part by part, so 1.9 is lower than 1.10, and that equal
 * versions are not lower.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionUtilsTest {

    @Test
    public void comparesVersionsPartByPartNumerically() {
        assertTrue(VersionUtils.isVersionLower("1.9", "1.10"));
        assertFalse(VersionUtils.isVersionLower("2.0.1", "2.0.0"));
        assertFalse(VersionUtils.isVersionLower("3.2", "3.2"));
    }
}
