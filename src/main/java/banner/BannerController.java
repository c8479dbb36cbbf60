package banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the one in-app notification banner: attach inflates it at the top of the container of the
 * given view (or of the activity's content), show reveals it and hides it again after the close
 * time, dismiss removes it.
 */
public class BannerController {

    /** The container the banner is laid over: the activity's content frame. */
    public static int containerId = android.R.id.content;

    private static final BannerController instance = new BannerController();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = this::dismiss;
    private View bannerView;
    private int closeTime;

    public static BannerController getInstance() {
        return instance;
    }

    /** Replaces any banner still shown with a fresh one inflated from layoutRes, kept hidden until show. */
    public static void attach(View view, Activity activity, int containerId, int layoutRes) {
        instance.dismiss();
        ViewGroup container = view == null ? null : view.findViewById(containerId);
        if (container == null) {
            container = activity.findViewById(containerId);
        }
        instance.bannerView = LayoutInflater.from(activity).inflate(layoutRes, container, false);
        instance.bannerView.setVisibility(View.GONE);
        container.addView(instance.bannerView);
    }

    public View getBannerView() {
        return bannerView;
    }

    /** Seconds the banner stays; 0 or less keeps it until it is touched. */
    public void setCloseTime(int seconds) {
        closeTime = seconds;
    }

    public void show() {
        bannerView.setVisibility(View.VISIBLE);
        bannerView.bringToFront();
        handler.removeCallbacks(autoDismiss);
        if (closeTime > 0) {
            handler.postDelayed(autoDismiss, closeTime * 1000L);
        }
    }

    public void dismiss() {
        handler.removeCallbacks(autoDismiss);
        if (bannerView != null && bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView = null;
    }

    /** Same as dismiss: no banner stays over the screen that is opened next. */
    public void reset() {
        dismiss();
    }

    /** Same as dismiss. */
    public void hide() {
        dismiss();
    }
}
