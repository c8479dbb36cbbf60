/*
 * Displays the URL passed in the intent inside a WebView, with the toolbar title also taken from
 * the intent. launch packs both extras, and onCreate reads them back under the same keys.
 */
package de.garlania.almerioV2.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;

import app.databinding.ToolbarWebViewBinding;

/**
 * Shows one web page, such as help or about, under a toolbar with its title; links open in place.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Package-private keys, shared by launch and onCreate.
     */
    static final String EXTRA_URL = "url";
    static final String EXTRA_TITLE = "title";

    public static void launch(Activity activity, String url, String title) {
        activity.startActivity(new Intent(activity, WebViewActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarWebViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        // A missing title extra gives null, and the toolbar is then shown without a title.
        binding.toolbar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        // Setting a plain WebViewClient keeps navigation inside this WebView instead of handing
        // links to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
