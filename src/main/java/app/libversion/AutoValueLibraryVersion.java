/*
 * Immutable pair of a library name and a version string with value equality, so it equals any
 * LibraryVersion that has the same name and version.
 */
package app.libversion;

import javax.annotation.Nonnull;

final class AutoValueLibraryVersion extends LibraryVersion {
    private final String libraryName;
    private final String version;

    /**
     * Arguments are checked in order, so a null name throws before the version is examined, and
     * neither field can be null after construction.
     */
    AutoValueLibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion)o;
            // Accepts any LibraryVersion and compares through its getters, not its fields.
            return this.libraryName.equals(that.getLibraryName()) && this.version.equals(that.getVersion());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes both fields' hashes with multiplication and XOR, so equal names and versions
        // always give equal hashes.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    @Nonnull
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public String getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
