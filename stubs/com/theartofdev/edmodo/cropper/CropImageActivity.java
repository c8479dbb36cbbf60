// Stand-in for Android-Image-Cropper 2.8.0 (com.theartofdev.edmodo.cropper, not served by any
// registry here), written from the app's callers: the crop screen that CropImage.activity(..)
// starts. It loads the picture (turned upright by its EXIF orientation), shows the crop window and,
// on the crop button, saves the window as a JPEG file in the cache folder and answers RESULT_OK with
// that file's Uri; a picture that cannot be read or saved answers result code 204 with the error.
// Back answers RESULT_CANCELED. Its views are built in code, so it needs no resources, only its
// <activity> entry in the app's manifest.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    /** Longest side a picture is decoded at, to keep large photos within memory. */
    private static final int MAX_SIDE = 2048;

    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
        Bitmap bitmap;
        try {
            bitmap = load(source);
        } catch (IOException | RuntimeException e) {
            finishWith(null, e);
            return;
        }
        cropImageView = new CropImageView(this);
        cropImageView.setImage(bitmap,
                intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 1),
                intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 1),
                intent.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false),
                intent.getFloatExtra(CropImage.EXTRA_PADDING_RATIO, 0f));
        CharSequence title = intent.getCharSequenceExtra(CropImage.EXTRA_BUTTON_TITLE);
        Button cropButton = new Button(this);
        cropButton.setText(title != null ? title : "Crop");
        cropButton.setOnClickListener(v -> crop());
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        content.addView(cropButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(content);
    }

    private void crop() {
        try {
            File file = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                if (!cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("Cannot write " + file);
                }
            }
            finishWith(Uri.fromFile(file), null);
        } catch (IOException | RuntimeException e) {
            finishWith(null, e);
        }
    }

    private void finishWith(Uri uri, Exception error) {
        Intent result = new Intent();
        if (error == null) {
            result.putExtra(CropImage.EXTRA_RESULT_URI, uri);
        } else {
            result.putExtra(CropImage.EXTRA_RESULT_ERROR, error);
        }
        setResult(error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        finish();
    }

    private Bitmap load(Uri source) throws IOException {
        if (source == null) {
            throw new IOException("No picture to crop");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source);
        }
        int orientation;
        try (InputStream in = open(source)) {
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private InputStream open(Uri source) throws IOException {
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("Cannot open " + source);
        }
        return in;
    }
}
