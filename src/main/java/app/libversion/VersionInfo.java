/*
 * Returns the Kotlin runtime's version, or null when the Kotlin standard library classes are
 * absent at run time.
 */
package app.libversion;

public final class VersionInfo {
    public static String getVersionString() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
