package de.garlania.almerioV2.ui.profile.edit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import backend.BackendServer;
import backend.TestBackend;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.EmailLoginRequest;
import de.garlania.almerioV2.AlmeRioApp;


/**
 * A backend stand-in with the user "Max", logged in through the real login call.
 */
public class ProfileRule extends ExternalResource {

    BackendServer server;
    String me;

    @Override
    protected void before() throws Throwable {
        // FileProvider keeps the folders of the first test's app in a static cache.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        server = TestBackend.start();
        me = server.getStore().seedUser("max@test.de", "secret12", "Max", "male", "1990-01-01");
        AlmeRioApp.getSession().setBaseUrl(server.getBaseUrl());
        User user = AlmeRioApp.getApi().loginWithEmail(new EmailLoginRequest("max@test.de", "secret12", "u1", "u2", "2.1.86")).blockingGet();
        AlmeRioApp.getSession().saveUser(user);
    }

    @Override
    protected void after() {
        server.stop();
    }

    String profile(String key) {
        return TestBackend.profile(server, me).has(key) ? TestBackend.profile(server, me).get(key).getAsString() : null;
    }

    /** What the camera app does: writes a picture where the app asked it to. */
    static void writePicture(Activity activity, Uri uri) throws Exception {
        File file = "file".equals(uri.getScheme()) ? new File(uri.getPath()) : new File(new File(activity.getExternalFilesDir(null),
                "movies".equals(uri.getPathSegments().get(0)) ? "Movies" : "Pictures"), uri.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
