/*
 * Builds a user-agent string from every LibraryVersion registered in the component container plus
 * the libraries held by a LibraryRegistry. The container's set is joined once at construction,
 * while the registry is read again on each getUserAgent call, so libraries added to it later still
 * appear.
 */
package app.libversion;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent implements UserAgent {
    private final String versionString;
    private final LibraryRegistry infoProvider;

    LibraryVersionComponent(Set<LibraryVersion> versions, LibraryRegistry infoProvider) {
        this.versionString = joinVersions(versions);
        this.infoProvider = infoProvider;
    }

    /**
     * Declares a dependency on the set of all LibraryVersion contributions, so the factory
     * receives every registered one.
     */
    public static Component<UserAgent> createComponent() {
        return Component.builder(UserAgent.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(container -> create(container))
                .build();
    }

    private static UserAgent create(ComponentContainer container) {
        Set<LibraryVersion> versions = container.setOf(LibraryVersion.class);
        return new LibraryVersionComponent(versions, LibraryRegistry.getInstance());
    }

    /**
     * Writes each entry as name/version, separated by single spaces, in the set's iteration order.
     * For example {a 1.0, b 2.0} gives "a/1.0 b/2.0", and an empty set gives an empty string.
     */
    private static String joinVersions(Set<LibraryVersion> versions) {
        StringBuilder b = new StringBuilder();
        Iterator<LibraryVersion> iterator = versions.iterator();

        while(iterator.hasNext()) {
            LibraryVersion info = iterator.next();
            b.append(info.getLibraryName()).append('/').append(info.getVersion());
            if (iterator.hasNext()) {
                b.append(' ');
            }
        }

        return b.toString();
    }

    @Override
    public String getUserAgent() {
        // The joining space is added only when the registry has libraries, so an empty registry
        // returns versionString unchanged.
        return this.infoProvider.getLibraries().isEmpty() ? this.versionString : this.versionString + " " + joinVersions(this.infoProvider.getLibraries());
    }
}
