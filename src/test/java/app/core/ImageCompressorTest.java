/*
 * Checks ImageCompressor on real files, with Robolectric's native graphics mode so bitmaps are
 * really encoded and decoded. The first test writes a 300 by 200 PNG and runs compressUri, then
 * compressFile, with one callback that stores successive results in two slots. Only the header of
 * the first result is decoded. The second test feeds a text file and expects an IOException
 * through onError. The results are read right after each call, so the callbacks have run by the
 * time it returns.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorTest {

    @Test
    public void scalesTheImageToTheConfiguredSquareJpeg() throws Exception {
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        byte[][] result = new byte[2][];
        Throwable[] error = new Throwable[1];
        ImageCompressor.Callback callback = new ImageCompressor.Callback() {
            @Override
            public void onSuccess(byte[] resource) {
                // The first success fills slot 0 and the next fills slot 1, so one callback serves
                // both calls.
                result[result[0] == null ? 0 : 1] = resource;
            }

            @Override
            public void onError(Throwable throwable) {
                error[0] = throwable;
            }
        };
        ImageCompressor compressor = new ImageCompressor(RuntimeEnvironment.getApplication(), Uri.fromFile(file));
        compressor.compressUri(callback);
        // inJustDecodeBounds reads size and type without decoding pixels: the 300 by 200 picture
        // comes back as a 1080 by 1080 JPEG.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(result[0], 0, result[0].length, options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(1080, options.outWidth);
        assertEquals(1080, options.outHeight);

        compressor.compressFile(callback);
        // The compressFile result has exactly the file's length.
        assertEquals(file.length(), result[1].length);
        assertNull(error[0]);
    }

    @Test
    public void reportsAFileThatIsNoPictureAsAnError() throws Exception {
        File file = File.createTempFile("notes", ".txt");
        Files.write(file.toPath(), "not a picture".getBytes());
        Throwable[] error = new Throwable[1];
        new ImageCompressor(RuntimeEnvironment.getApplication(), Uri.fromFile(file)).compressUri(new ImageCompressor.Callback() {
            @Override
            public void onSuccess(byte[] resource) {
            }

            @Override
            public void onError(Throwable throwable) {
                error[0] = throwable;
            }
        });
        // Text cannot be decoded as an image, and the failure arrives as an IOException.
        assertTrue(error[0] instanceof IOException);
    }
}
