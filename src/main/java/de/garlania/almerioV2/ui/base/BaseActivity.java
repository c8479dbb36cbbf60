package de.garlania.almerioV2.ui.base;

import android.graphics.Color;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;

import app.core.DialogUtils;

/**
 * Common base of the app's activities: the loading indicator, window setup and the hooks that ads
 * call around an interstitial.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final int MEDIA_COLUMNS = 3;

    private KProgressHUD loadingHud;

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
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
