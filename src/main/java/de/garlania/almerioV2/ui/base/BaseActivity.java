package de.garlania.almerioV2.ui.base;

import android.graphics.Color;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.BannerNotification;
import app.core.DialogUtils;
import de.garlania.almerio.api.response.MyChatMessageResponse;
import de.garlania.almerioV2.utils.rx.ViewState;

/**
 * Common base of the app's activities: the loading indicator, window setup and the hooks that ads
 * call around an interstitial, and the in-app banner for a live notification over the screen in front.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final int MEDIA_COLUMNS = 3;

    private KProgressHUD loadingHud;
    private final BannerListener bannerListener = new BannerListener(this);

    public void showLoading() {
        if (loadingHud == null) {
            loadingHud = DialogUtils.createLoadingHud(this);
        }
    }

    public void hideLoading() {
        DialogUtils.dismissHud(loadingHud);
        loadingHud = null;
    }

    protected void initWindow() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    protected void initScreen() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    protected void prepareScreen() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    protected void prepareInputScreen() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    protected void setupInfoList(RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(this));
    }

    protected void setupMediaList(RecyclerView list) {
        list.setLayoutManager(new GridLayoutManager(this, MEDIA_COLUMNS));
    }

    /** Called by the ads when an interstitial covers this screen. */
    public void onInterstitialShown() {
    }

    /** Called by the ads when the interstitial is closed and this screen is back. */
    public void onInterstitialClosed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(bannerListener);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(bannerListener);
        super.onPause();
    }

    /** Shows the banner of an OnInAppNotificationReceived event over its activity. */
    public static class BannerListener {

        private final BaseActivity activity;

        BannerListener(BaseActivity activity) {
            this.activity = activity;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onViewState(ViewState state) {
            if (state == ViewState.OnInAppNotificationReceived) {
                MyChatMessageResponse message = new Gson().fromJson(state.getTag(), MyChatMessageResponse.class);
                BannerNotification.show(activity.getWindow().getDecorView(), activity, message, activity);
            }
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
