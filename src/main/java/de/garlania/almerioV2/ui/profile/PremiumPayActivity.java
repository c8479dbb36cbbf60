/*
 * Shows the premium subscription's price and runs its Google Play purchase through the Billing
 * Library. onCreate connects the BillingClient; once setup succeeds, queryOffer loads the
 * SkuDetails into offer. onPayClick needs that offer to launch the flow. Purchase results come
 * back through onPurchasesUpdated, which returns RESULT_OK to the caller for a purchased item and
 * shows an error otherwise. Errors go to the footer text, and the connection ends in onDestroy.
 */
package de.garlania.almerioV2.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.List;

import app.databinding.PremiumPayBinding;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;

/**
 * The premium offer: shows the subscription's price from Google Play and starts its purchase. A
 * bought subscription doesn't turn premium on here: MainActivity has every held subscription
 * verified by the server when it resumes, and only that sets premium.
 */
public class PremiumPayActivity extends BaseActivity implements PurchasesUpdatedListener {

    /** Boolean extra: the user has hit the daily yo limit. */
    public static final String EXTRA_LIMIT_REACHED = "limit_reached";

    /**
     * Request code for startActivityForResult, so the caller can match the RESULT_OK a purchase
     * returns.
     */
    private static final int REQUEST_PREMIUM = 6;
    /**
     * Product id of the subscription queried in Google Play.
     */
    private static final String SUBSCRIPTION_ID = "premium";

    private PremiumPayBinding binding;
    private BillingClient billingClient;
    /**
     * Details of the loaded subscription. Null until the query succeeds and again after the
     * service disconnects; onPayClick won't launch a purchase while it is null.
     */
    private SkuDetails offer;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, PremiumPayActivity.class), REQUEST_PREMIUM);
        // Called right after startActivityForResult to replace the opening animation; finish plays
        // the reverse.
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium_pay);
        binding.setActivity(this);
        boolean limitReached = getIntent().getBooleanExtra(EXTRA_LIMIT_REACHED, false);
        // The limit box shows only when the caller set the extra, which defaults to false.
        binding.contentLayout.setVisibility(limitReached ? View.VISIBLE : View.GONE);
        if (limitReached) {
            binding.titleText.setText(R.string.error_429_day);
        }

        // The library requires enablePendingPurchases to build a client; purchase results go to
        // this activity's onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only a successful setup loads the offer; any other code shows that it is
                // unavailable.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryOffer();
                } else {
                    showError(R.string.premium_offer_unavailable);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Clearing the offer makes pay show the unavailable message instead of launching
                // on a lost connection.
                offer = null;
            }
        });
    }

    private void queryOffer() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(SUBSCRIPTION_ID))
                .setType(BillingClient.SkuType.SUBS)
                .build();
        // The callback may arrive off the main thread, so UI work is posted with runOnUiThread.
        billingClient.querySkuDetailsAsync(params, (billingResult, details) -> runOnUiThread(() -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                    || details == null || details.isEmpty()) {
                showError(R.string.premium_offer_unavailable);
                return;
            }
            // Only one id was requested, so the first entry is the offer.
            offer = details.get(0);
            binding.priceText.setText(offer.getPrice());
            binding.periodText.setText(offer.getSubscriptionPeriod());
        }));
    }

    public void onPayClick() {
        if (offer == null) {
            showError(R.string.premium_offer_unavailable);
            return;
        }
        BillingResult result = billingClient.launchBillingFlow(this,
                BillingFlowParams.newBuilder().setSkuDetails(offer).build());
        // Only launch failures are reported here; the purchase's own outcome arrives later in
        // onPurchasesUpdated.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            showError(R.string.premium_purchase_not_completed);
        }
    }

    public void onCloseClick() {
        finish();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A non-OK code (a cancel, for example), a null list, or purchases that are all still
        // pending fall through to the error below.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // One purchased item is enough; the premium status itself is set later by
                    // server verification.
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
            }
        }
        showError(R.string.premium_purchase_not_completed);
    }

    private void showError(int messageRes) {
        binding.footerText.setText(messageRes);
    }

    @Override
    public void finish() {
        // Every close, including after a purchase, slides down through this override.
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    @Override
    protected void onDestroy() {
        // Ends the billing connection before the activity is destroyed.
        billingClient.endConnection();
        super.onDestroy();
    }
}
