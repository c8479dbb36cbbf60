// Stand-in for Android-Image-Cropper 2.8.0 (com.theartofdev.edmodo.cropper, not served by any
// registry here), written from the app's callers: shows the picture with its crop window (the part
// outside the window darkened) and cuts that window out. The window is the largest one of the
// asked ratio centred in the picture, less the padding ratio on each side; it is not dragged.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;

public class CropImageView extends View {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private Bitmap bitmap;
    private Rect cropRect;

    public CropImageView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * This method exists only in the stub; the library's CropImageView takes its picture through
     * setImageBitmap and its ratio and fixed-ratio flag through separate setters such as
     * setAspectRatio and setFixedAspectRatio.
     */
    void setImage(Bitmap bitmap, int aspectX, int aspectY, boolean fixAspectRatio, float paddingRatio) {
        this.bitmap = bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int padX = Math.round(width * paddingRatio);
        int padY = Math.round(height * paddingRatio);
        int cropWidth = Math.max(1, width - 2 * padX);
        int cropHeight = Math.max(1, height - 2 * padY);
        if (fixAspectRatio && aspectX > 0 && aspectY > 0) {
            if ((long) cropWidth * aspectY > (long) cropHeight * aspectX) {
                cropWidth = Math.max(1, (int) ((long) cropHeight * aspectX / aspectY));
            } else {
                cropHeight = Math.max(1, (int) ((long) cropWidth * aspectY / aspectX));
            }
        }
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        cropRect = new Rect(left, top, left + cropWidth, top + cropHeight);
        invalidate();
    }

    Bitmap getCroppedImage() {
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float left = (getWidth() - bitmap.getWidth() * scale) / 2;
        float top = (getHeight() - bitmap.getHeight() * scale) / 2;
        RectF image = new RectF(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
        canvas.drawBitmap(bitmap, null, image, null);
        RectF window = new RectF(left + cropRect.left * scale, top + cropRect.top * scale,
                left + cropRect.right * scale, top + cropRect.bottom * scale);
        canvas.drawRect(image.left, image.top, image.right, window.top, shadePaint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, shadePaint);
        canvas.drawRect(window, framePaint);
    }

    /** What a crop gave: the cropped file, or the error. */
    public static class CropResult {

        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
