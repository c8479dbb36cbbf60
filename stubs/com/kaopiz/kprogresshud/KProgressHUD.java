// Stand-in for KProgressHUD 1.2.0 (com.kaopiz.kprogresshud, not served by any registry here),
// written from the app's callers: a dialog with a spinning arc and a label over the dimmed screen.
// With a grace time the dialog appears only if it is still wanted after that many milliseconds, so
// quick jobs show nothing. Its views are built in code.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The library's custom view, details label, window color, size and progress setters are absent
 * from this stub.
 */
public class KProgressHUD {

    /**
     * Only the spinning style exists here, while the library also offers determinate pie, annular
     * and bar styles.
     */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Style style = Style.SPIN_INDETERMINATE;
    private String label;
    private boolean cancellable = true;
    private int animationSpeed = 1;
    private float dimAmount;
    private int graceTime;
    private Dialog dialog;
    private boolean finished;
    private final Runnable showNow = new Runnable() {
        @Override
        public void run() {
            if (!finished) {
                buildDialog().show();
            }
        }
    };

    private KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    /** 1 turns the spinner once a second, 2 twice as fast, and so on. */
    public KProgressHUD setAnimationSpeed(int scale) {
        this.animationSpeed = scale;
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public KProgressHUD setGraceTime(int graceTime) {
        this.graceTime = graceTime;
        return this;
    }

    public KProgressHUD show() {
        finished = false;
        handler.removeCallbacks(showNow);
        if (graceTime > 0) {
            handler.postDelayed(showNow, graceTime);
        } else {
            showNow.run();
        }
        return this;
    }

    public void dismiss() {
        finished = true;
        handler.removeCallbacks(showNow);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The dialog is built once and then cached. A label, cancellable flag, dim amount or speed set
     * after the first show therefore never reaches it, whereas the library's setLabel and
     * setCancellable act on its dialog directly.
     */
    private Dialog buildDialog() {
        if (dialog != null) {
            return dialog;
        }
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB0000000);
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        int spinnerSize = (int) (40 * density);
        box.addView(new SpinView(context, animationSpeed), new LinearLayout.LayoutParams(spinnerSize, spinnerSize));
        if (label != null) {
            TextView text = new TextView(context);
            text.setText(label);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, padding / 2, 0, 0);
            box.addView(text);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(cancellable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        return dialog;
    }

    /** The indeterminate spinner of Style.SPIN_INDETERMINATE: a white arc going round. */
    private static final class SpinView extends View {

        private static final long FRAME = 1000 / 30;

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF bounds = new RectF();
        private final int speed;
        private float angle;

        SpinView(Context context, int speed) {
            super(context);
            this.speed = Math.max(1, speed);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float inset = paint.getStrokeWidth();
            bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawArc(bounds, angle, 270, false, paint);
            angle = (angle + 360f * speed * FRAME / 1000f) % 360f;
            postInvalidateDelayed(FRAME);
        }
    }
}
