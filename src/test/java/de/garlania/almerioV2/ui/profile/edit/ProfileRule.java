package de.garlania.almerioV2.ui.profile.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.TestBackend;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.EmailLoginRequest;
import de.garlania.almerioV2.AlmeRioApp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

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

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }

    static Intent awaitStarted(Activity activity) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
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
