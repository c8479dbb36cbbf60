/*
 * Creates Firebase components that each add one LibraryVersion to the container's LibraryVersion
 * set, which LibraryVersionComponent later joins.
 */
package app.libversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class VersionComponentRegistrar {

    /**
     * The version is resolved lazily, when the container runs the factory, by handing the required
     * Context to the provider.
     */
    public static Component<?> createComponent(String libraryName, VersionNameProvider<Context> versionNameProvider) {
        return Component.intoSetBuilder(LibraryVersion.class)
                .add(Dependency.required(Context.class))
                .factory((container) -> {
                    Context context = container.get(Context.class);
                    String version = versionNameProvider.provide(context);
                    return LibraryVersion.create(libraryName, version);
                })
                .build();
    }

    /**
     * Contributes a fixed name and version that are already known when the component is built.
     */
    public static Component<?> createLibraryVersion(String trackedLibraryName, String trackedLibraryVersion) {
        return Component.intoSet(LibraryVersion.create(trackedLibraryName, trackedLibraryVersion), LibraryVersion.class);
    }

    public interface VersionNameProvider<T> {
        String provide(T value);
    }
}
