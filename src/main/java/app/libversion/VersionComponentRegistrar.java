package app.libversion;

import android.content.Context;

import y5.d_2;
import y5.r_2;

public class VersionComponentRegistrar {

    /**
     * The version is computed inside the factory, from the Context the container returns, each
     * time that factory runs rather than at registration.
     */
    public static d_2<?> createComponent(String libraryName, VersionNameProvider<Context> versionNameProvider) {
        return d_2.k(LibraryVersion.class)
                .b(r_2.i(Context.class))
                .f((container) -> {
                    Context context = (Context)container.a(Context.class);
                    String version = versionNameProvider.provide(context);
                    return LibraryVersion.create(libraryName, version);
                })
                .d();
    }

    /**
     * Registers a name and version already known at this point as a ready-made LibraryVersion
     * instance.
     */
    public static d_2<?> createLibraryVersion(String trackedLibraryName, String trackedLibraryVersion) {
        return d_2.j(LibraryVersion.create(trackedLibraryName, trackedLibraryVersion), LibraryVersion.class);
    }

    public interface VersionNameProvider<T> {
        String provide(T value);
    }
}
