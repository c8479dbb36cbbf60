/*
 * Produces image bytes for upload from a file-backed Uri in one of two ways. compressUri decodes
 * the file, scales it and re-encodes it as JPEG using the size and quality from AdConfig, while
 * compressFile returns the file's bytes unchanged. Both run on the calling thread and report
 * through Callback, with onError on a failed decode or read.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import config.AdConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageCompressor {

    private Context context;
    private Uri    imageUri;

    public ImageCompressor(Context context, Uri intentData) {

        this.context = context;
        this.imageUri = intentData;
    }

    private void scaleAndCompress(Uri intentData, Callback callback) {

        // The Uri's path is used directly as a file path.
        File file = new File(intentData.getPath());

        // The configured quality is a fraction: for example, 0.8 becomes 80.0 and is passed to
        // JPEG compression as 80.
        Float quality = AdConfig.getInstance().getImageQuality() * 100;
        Integer width = AdConfig.getInstance().getImageSize();

        Bitmap sourceBitmap = decodeFile(file);
        if (sourceBitmap == null) {
            callback.onError(new IOException("Unable to decode image: " + file.getPath()));
            return;
        }
        // Scaled to a width-by-width square, so the source aspect ratio is not kept.
        Bitmap destinationBitmap = scaleBitmap(sourceBitmap, width);

        byte[] imageBytes = compressToJpeg(destinationBitmap, quality);

        callback.onSuccess(imageBytes);

        destinationBitmap.recycle();
    }

    private void readFile(File file, Callback callback) {

        // Wrapped as a file Uri so the content resolver can open it.
        Uri yourData = Uri.fromFile(file);
        InputStream iStream = null;

        try {
            iStream = context.getContentResolver().openInputStream(yourData);
            byte[] inputData = readStream(iStream);
            callback.onSuccess(inputData);

        } catch (FileNotFoundException e) {
            callback.onError(e);
            e.printStackTrace();
        } catch (IOException e) {
            callback.onError(e);
            e.printStackTrace();
        } finally {
            if (iStream != null) {
                try {
                    iStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private Bitmap decodeFile(File file) {

        String filePath = file.getPath();

        return BitmapFactory.decodeFile(filePath);
    }

    private byte[] compressToJpeg(Bitmap bitmap, Float quality) {

        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality.intValue(), bas);
        byte[] imageBytes = bas.toByteArray();

        // The bitmap passed in is recycled once it is encoded, so callers must not draw from it
        // afterwards.
        bitmap.recycle();

        return imageBytes;
    }

    public byte[] readStream(InputStream is) throws IOException {

        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int bytesRead;
        // Copies in 1024-byte chunks until the end of the stream; the stream is left open for the
        // caller to close.
        while ((bytesRead = is.read(b)) != -1)
            bo.write(b, 0, bytesRead);

        return bo.toByteArray();

    }

    private Bitmap scaleBitmap(Bitmap bitmap, Integer width) {

        int height = width;
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }

    public void compressUri(Callback callback) {

        scaleAndCompress(imageUri, callback);
    }

    public void compressFile(Callback callback) {

        this.readFile(new File(imageUri.getPath()), callback);
    }

    public interface Callback {

        void onSuccess(byte[] resource);
        void onError(Throwable throwable);
    }
}
