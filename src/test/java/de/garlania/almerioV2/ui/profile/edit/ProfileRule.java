package de.garlania.almerioV2.ui.profile.edit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import backend.TestBackend;
import de.garlania.almerioV2.ui.main.MainScreenRule;


/**
 * The main screens' backend stand-in with the logged-in user "Max", for the camera and file jobs.
 */
public class ProfileRule extends MainScreenRule {

    @Override
    protected void before() throws Throwable {
        // FileProvider keeps the folders of the first test's app in a static cache.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        super.before();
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
