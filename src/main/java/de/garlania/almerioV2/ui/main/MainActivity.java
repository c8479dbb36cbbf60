/*
 * Hosts the app's main screen, which swaps the browse, chats, cuties, stories and notifications
 * fragments into one container by tag and records the shown one in currentFragment, which most
 * other methods check. The menu, top bar and swipe buttons call back in through the navigator
 * interfaces. Yo actions fetch a Darling and cache it in darlings, so later menu updates can find
 * it by user id; they may also show an interstitial. It checks in with the server on create, and
 * again on a resume from background, and may then warn that the build is too old. Each resume also
 * reconnects billing to re-verify active subscriptions and starts a notification fetch whose
 * callback loads counts and subscribes to incoming messages.
 */
package de.garlania.almerioV2.ui.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import browse.BrowseCallbacks;
import de.garlania.almerioV2.ui.main.browse.BrowseArrowType;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.garlania.almerio.api.model.Chat;
import de.garlania.almerio.api.model.Darling;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.model.UserCheckin;
import de.garlania.almerio.api.request.CheckInRequest;
import de.garlania.almerio.api.request.PurchaseGoogleRequest;
import de.garlania.almerio.api.response.MyChatMessageResponse;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.almerioV2.ui.chat.ChatActivity;
import de.garlania.almerioV2.ui.main.browse.BrowseFragment;
import de.garlania.almerioV2.ui.main.chats.ChatsFragment;
import de.garlania.almerioV2.ui.main.cuties.CutiesFragment;
import de.garlania.almerioV2.ui.main.notifications.NotificationsFragment;
import de.garlania.almerioV2.ui.main.stories.AddNewStoryActivity;
import de.garlania.almerioV2.ui.main.stories.StoriesFragment;
import de.garlania.almerioV2.ui.profile.edit.ProfileEditActivity;
import de.garlania.almerioV2.ui.views.main.MenuView;
import de.garlania.almerioV2.ui.views.main.YoNavigator;
import de.garlania.almerioV2.ui.views.main.YoView;
import de.garlania.almerioV2.utils.notifications.FMService;
import de.garlania.yocutiegoogle.R;

import app.databinding.MainActivityBinding;

import app.core.Analytics;
import app.core.ChatPusherManager;
import app.core.DialogParams;
import app.core.DialogUtils;
import app.core.SwipeListener;
import app.core.SystemNotificationsManager;
import app.core.VersionUtils;

import ads.BaseInterstitialAd;
import ads.YoInterstitialAd;

import network.ApiCallBuilder;

import retrofit2.adapter.rxjava2.Result;

import network.ApiRequest;

import location.LocationUtils;

import de.garlania.almerioV2.utils.rx.ViewState;
import org.greenrobot.eventbus.EventBus;
import callback.NotificationCallback;
import events.PictureObserver;

import io.reactivex.functions.Consumer;

import navigation.MainNavigator;
import de.garlania.almerioV2.ui.views.main.MenuViewItems;
import navigation.ScreenNavigator;

import setup.ActivitySetup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class MainActivity extends BaseActivity implements MainNavigator, ScreenNavigator, BrowseCallbacks, YoNavigator, BaseInterstitialAd.InterstitialListener {
    public MenuView menuView;
    private MainActivityBinding binding;
    /**
     * The user whose card browse is showing, set by onUserChanged and cleared by onUserReset; the
     * swipe-arrow and Yo-state updates check it for null.
     */
    private User currentUser;

    private YoInterstitialAd pushHelper;

    /**
     * Darlings returned by Yo requests and searched by findDarlingByUser. Entries are only
     * appended, so the same user can appear twice and the first one wins; refreshBrowse replaces
     * the list with an empty one.
     */
    private List<Darling> darlings = new ArrayList<>();

    /**
     * The fragment last attached by showFragment or found again from saved state; identity
     * comparisons against fragments looked up by tag decide which screen is active.
     */
    private Fragment currentFragment;
    /**
     * The last refresh dialog, kept so that showBrowseDialog does not open a second one while it
     * is still showing.
     */
    private AlertDialog dialog;
    /**
     * Read only when CutiesFragment is first created, through findOrCreateFragment; a cuties
     * fragment that already exists does not see later changes.
     */
    private int selectedTab = 0;
    private LocationUtils locationHelper;
    private BillingClient billingClient;


    /**
     * Offers a browse refresh only while browse is the active screen and no earlier dialog is
     * visible; confirming it goes to refreshBrowse through refreshBrowseOnDialog.
     */
    private void showBrowseDialog() {
        if(currentFragment.getClass() == BrowseFragment.class) {
            if(dialog == null || !dialog.isShowing()) {
                dialog = locationHelper.showRefreshDialog((dialog, which) -> refreshBrowseOnDialog(dialog, which));
            }
        }
    }

    /**
     * The billing client builder requires a listener; owned subscriptions are picked up instead by
     * the query in connectBilling.
     */
    private final PurchasesUpdatedListener purchasesListener =
            new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(
                        BillingResult billingResult,
                        List<Purchase> purchases) {

                }
            };


    /**
     * Builds a new billing client on each call, and onResume calls it every time. Once setup
     * succeeds it queries owned subscriptions and sends each one to the server for verification.
     */
    private void connectBilling() {
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesListener)
                .enablePendingPurchases()
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.d("_MAIN", "onBillingSetupFinished");
                // 0 is BillingResponseCode.OK; after any other setup result nothing is queried.
                if (billingResult.getResponseCode() ==  0) {
                    // "subs" is the subscription product type, so one-time purchases are not part
                    // of this query.
                    billingClient.queryPurchasesAsync(
                            "subs",
                            new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(
                                        BillingResult billingResult,
                                        List<Purchase> purchases) {
                                    if(billingResult.getResponseCode() == 0) {
                                        for(Purchase p : purchases){
                                            // The product id is read from the purchase's raw JSON;
                                            // if parsing fails, the empty string is still sent for
                                            // verification.
                                            String skuId = "";
                                            try {
                                                JSONObject properties = new JSONObject(p.getOriginalJson());
                                                skuId = properties.getString("productId");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // Every purchase is sent whatever its state; the state
                                            // travels along so that only a purchased one can grant
                                            // premium.
                                            verifyPurchase(p.getPurchaseToken(), skuId, p.getPurchaseState());

                                        }
                                    }
                                }
                            });
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                Log.d("_MAIN", "onBillingServiceDisconnected");
            }
        });
    }

    /**
     * Posts the token and product id to the server. Premium is set only when purchaseState is 1
     * (PurchaseState.PURCHASED) and the response is a 2xx; a pending purchase (state 2) is sent
     * but grants nothing. Premium is never cleared here.
     */
    private void verifyPurchase(String purchaseToken, String productId, int purchaseState) {
        PurchaseGoogleRequest request = new PurchaseGoogleRequest(purchaseToken, productId);
        Observable call = new ApiCallBuilder<>(AlmeRioApp.getApi().purchaseGoogle(request))
                .prepare()
                .toPictureRequest();

        call.subscribe(new PictureObserver<Response<Void>>(this, call) {
            @Override
            public void onResult(Response<Void> response) {
                super.onResult(response);
                if (purchaseState == 1 && response != null && response.isSuccessful()) {
                    AlmeRioApp.getSession().setPremium(true);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

//region Public View Actions

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        // finishAffinity after the default back handling also finishes the activities below this
        // one in the task, so back leaves the app instead of returning to an earlier screen.
        super.onBackPressed();
        finishAffinity();
    }

    @Override
    public void onStateChanged(YoView.YoState state) {
        // Every state change first asks for browse native ads to be preloaded; only the three
        // cases below do more.
        EventBus.getDefault().post(ViewState.OnPreloadBrowseNativeAds);
        switch (state) {
            case YO_ACTIVE:
            case YO_BACK:
                // YO_ACTIVE and YO_BACK both follow the Yo link of the user currently shown.
                sendYo(currentUser.getLinks().getYo().getHref());
                break;
            case YO_MATCH:
                // Opens the chat through the Darling cached by an earlier Yo; findDarlingByUser
                // returns null when none is cached.
                openOneToOneChat(findDarlingByUser(currentUser));
                break;
        }
    }

    /**
     * Fetches the Darling behind the Yo link, caches it, sets the menu's Yo state and opens the
     * match view. The interstitial shows only when the menu does not then report a match. Loading
     * is hidden on success and on error.
     */
    private void sendYo(String yo) {
        showLoading();

        Observable call = new ApiCallBuilder<>(AlmeRioApp.getApi().getDarlingDetails(yo))
                .prepare()
                .toPictureRequest();

        call.subscribe(new PictureObserver<Darling>(this, call) {
            @Override
            public void onResult(Darling darling) {
                super.onResult(darling);
                Analytics.getInstance().logEventWithOrigin(R.string.event_yo, R.string.event_origin_browse);
                darlings.add(darling);

                menuView.setYoState(darling, currentUser);
                menuView.openYoMatch();
                if (!menuView.isYoMatch()) {
                    pushHelper.showInterstitial();
                }
                hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoading();
            }
        });
    }

    /**
     * Fetches the one-to-one chat from the darling's link and opens ChatActivity; only success is
     * handled here.
     */
    private void openOneToOneChat(Darling darling) {
        new ApiRequest<Chat>().execute(AlmeRioApp.getApi().getChat(darling.getLinks().getOneToOneChat().getHref()), new ApiRequest.ApiCallback<Chat>() {
            @Override
            public void onSuccess(Chat chat) {
                ChatActivity.start(MainActivity.this, chat);
            }
        }, this);
    }

    @Override
    public void updateLeftSwipeArrows(String userId, BrowseArrowType swipeableState) {
        // Updates are ignored unless they are for the card currently shown and browse is active,
        // so late callbacks for other cards change nothing.
        if(currentUser != null && currentUser.getId().equals(userId) && currentFragment.getClass().equals(BrowseFragment.class)) {
            switch (swipeableState) {
                // LEFT shows only the menu button, RIGHT only the search button, and BOOTH shows
                // both.
                case LEFT:
                    binding.searchButton.setVisibility(View.GONE);
                    binding.menuButton.setVisibility(View.VISIBLE);
                    break;

                case RIGHT:
                    binding.menuButton.setVisibility(View.GONE);
                    binding.searchButton.setVisibility(View.VISIBLE);
                    break;

                case BOOTH:
                    binding.menuButton.setVisibility(View.VISIBLE);
                    binding.searchButton.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }

        }
    }

    @Override
    public void updateRightSwipeArrows(String userId, BrowseArrowType swipeableState) {
        // Same guard as the left variant, but the mapping is reversed: LEFT shows only search,
        // RIGHT only menu, and BOOTH hides both.
        if(currentUser != null && currentUser.getId().equals(userId) && currentFragment.getClass().equals(BrowseFragment.class)) {
            switch (swipeableState) {
                case LEFT:
                    binding.menuButton.setVisibility(View.GONE);
                    binding.searchButton.setVisibility(View.VISIBLE);
                    break;

                case RIGHT:
                    binding.menuButton.setVisibility(View.VISIBLE);
                    binding.searchButton.setVisibility(View.GONE);
                    break;

                case BOOTH:
                    binding.menuButton.setVisibility(View.GONE);
                    binding.searchButton.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }

        }
    }

    @Override
    public boolean isNotificationsShown() {
        // Identity comparison with the fragment found by tag; if that fragment was never added,
        // the lookup is null and the result is true only while currentFragment is also null.
        NotificationsFragment fragment = (NotificationsFragment) getSupportFragmentManager().findFragmentByTag(NotificationsFragment.class.getSimpleName());
        return currentFragment == fragment;
    }

    @Override
    public void hideSwipeArrows() {
        // Called whenever something other than browse with a known user is shown, because both
        // buttons only drive browse swipes.
        binding.menuButton.setVisibility(View.GONE);
        binding.searchButton.setVisibility(View.GONE);
    }

    /**
     * The location settings' result re-runs the location helper once the user enabled location;
     * the search filter's result reloads browse. Both need RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LocationUtils.REQUEST_LOCATION_SETTINGS: {
                if (resultCode == Activity.RESULT_OK && locationHelper != null) {
                    locationHelper.onLocationEnabled();
                }
                break;
            }

            case SearchFilterActivity.REQUEST_FILTER: {
                if (resultCode == Activity.RESULT_OK) {
                    refreshBrowse();
                }
                break;
            }
        }
    }
//endregion

//region Default Life-cycle actions

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding and menuView must exist before restoreActiveFragment, which updates topView
        // and menuView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setMainActivity(this);
        menuView = binding.menuView;
        menuView.setNavigator(this);
        binding.topView.setNavigator(this);
        menuView.setYoNavigation(this);

        // With saved state, currentFragment comes from the tag the fragment manager restored;
        // otherwise it stays null until a navigator call shows a fragment.
        restoreActiveFragment(savedInstanceState);
        EventBus.getDefault().post(ViewState.OnTopUserIconShouldRefresh);
        locationHelper = new LocationUtils(this);

        initWindow();

        FMService.registerToken(this);
        ActivitySetup.setUp(this, this, this, savedInstanceState);

        Analytics.getInstance().setUserId();
        ActivitySetup.attach(this);
        // The mobile ads SDK is initialised before the interstitial below is created.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // This activity serves as both context and interstitial listener; see onShown.
        pushHelper = new YoInterstitialAd(this, this);
        setupSwipeListeners();
        // Checks in on every creation; onResume repeats this only when the app returns from
        // background.
        performCheckIn();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the current user's pusher subscription and the system-notification channel that
        // handleIncomingMessage subscribed by the same id.
        ChatPusherManager.getInstance().unsubscribeCurrentUser();
        ChatPusherManager.getInstance().unsubscribeChannel(SystemNotificationsManager.getInstance().getId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isFromBackground = false;
        // requireNonNull throws when the intent has no extras; the catch logs it, and the resume
        // is then treated as not coming from background.
        try {
            Bundle bundle = Objects.requireNonNull(getIntent().getExtras());
            isFromBackground = bundle.getBoolean("background");
        } catch (Exception e) { Log.e("MainActivity",e.toString()); }

        Log.d("MainActivity", "isFromBackground = " + isFromBackground);

        AlmeRioApp app = (AlmeRioApp) getApplicationContext();
        Boolean flagPending = app.isRefreshPending(); //check if flag for refresh is set
        // Resets the extra so a later resume without a fresh background flag is not treated as
        // coming from background again.
        getIntent().putExtra("background", false);
        Boolean changedGPS = AlmeRioApp.getSession().hasLocationChanged();

        // Location is re-checked only on return from background with a refresh pending and no
        // recorded location change; onLocationGranted then clears the flag and offers a browse
        // refresh.
        if ( isFromBackground && !changedGPS && flagPending) {
            new LocationUtils(this).checkLocation(allowGPS -> onLocationGranted(app, allowGPS));
        }

        // refreshUserData is the callback of the fetch; it refreshes unread counts, subscribes to
        // incoming messages and loads chat stats.
        SystemNotificationsManager.getInstance().fetchNotifications(this, this::refreshUserData);
        connectBilling();
        AlmeRioApp.getSession().getUser();

        if(isFromBackground ) performCheckIn();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the simple class name, which is also the fragment's tag, so restoreActiveFragment
        // can look it up again.
        savedInstanceState.putString("mActiveFragment", currentFragment.getClass().getSimpleName());
    }

    @Override
    protected void onStart() {
        super.onStart();
        requestLocationIfNeeded();
    }

//endregion

//region Navigation Interface Implementation

    @Override
    public void setNotificationsBubble(int count) {
        binding.topView.setNotificationsBubble(count);
    }

    @Override
    public void showChats() {
        menuView.onMenuSelected(MenuViewItems.MENU_CHAT);
        // showFragment guarantees the fragment exists before reload is called on the instance that
        // findOrCreateFragment then finds by tag; showStories relies on the same order.
        showFragment(ChatsFragment.class);
        ((ChatsFragment) findOrCreateFragment(ChatsFragment.class)).reload();
    }

    @Override
    public void showCutiesAndRefresh() {
        menuView.onMenuSelected(MenuViewItems.MENU_CUTIES);
        // Only a cuties fragment that already exists is reloaded before being shown; a newly
        // created one is not.
        CutiesFragment fragment = (CutiesFragment) getSupportFragmentManager().findFragmentByTag(CutiesFragment.class.getSimpleName());
        if(fragment != null) {
            fragment.reload();
        }
        showFragment(CutiesFragment.class);
    }

    @Override
    public void showCutiesList() {
        // Set before showFragment so that a cuties fragment created now opens on tab 2; an
        // existing one changes only through showList.
        selectedTab = 2;
        showFragment(CutiesFragment.class);
        menuView.onMenuSelected(MenuViewItems.MENU_CUTIES);
        ((CutiesFragment) findOrCreateFragment(CutiesFragment.class)).showList();
    }

    @Override
    public void showCuties() {
        selectedTab = 2;
        showFragment(CutiesFragment.class);
        menuView.onMenuSelected(MenuViewItems.MENU_CUTIES);
    }

    @Override
    public void showStories() {
        menuView.onMenuSelected(MenuViewItems.MENU_STORIES);
        showFragment(StoriesFragment.class);
        ((StoriesFragment) findOrCreateFragment(StoriesFragment.class)).reload();
    }

    @Override
    public void openAddStory() {
        AddNewStoryActivity.start(this);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    @Override
    public void onUserChanged(User user) {
        // The user is always stored for later Yo actions, but the Yo state is updated only while
        // browse is showing.
        currentUser = user;
        if (isBrowseShown())
        menuView.setYoState(findDarlingByUser(user), user);
    }

    @Override
    public void onUserReset() {
        currentUser = null;
        // currentUser has just been set to null, so the browse menu item is selected without a
        // user.
        if (isBrowseShown())
        menuView.onMenuSelectedWithUser(MenuViewItems.MENU_BROWSE, currentUser);
    }

    @Override
    public void openSearchFilter() {
        SearchFilterActivity.start(this);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    @Override
    public void openProfileEdit() {
        ProfileEditActivity.launch(this);
    }

    @Override
    public void showBrowse() {
        // Menu and Yo state are set before the fragment is shown; with no cached Darling, the Yo
        // state receives null.
        menuView.onMenuSelectedWithUser(MenuViewItems.MENU_BROWSE, currentUser);
        menuView.setYoState(findDarlingByUser(currentUser), currentUser);
        showFragment(BrowseFragment.class);
    }

    @Override
    public void openMatch(Darling darling) {
        MatchActivity.start(this, darling);
    }

    @Override
    public void showNotifications() {
        // The menu selection is cleared and Yo made inactive after the fragment has been told it
        // was opened.
        showFragment(NotificationsFragment.class);
        ((NotificationsFragment) findOrCreateFragment(NotificationsFragment.class)).onOpened();
        menuView.clearMenuSelection();
        menuView.setYoInactive();
    }

    @Override
    public void refreshNotifications() {
        NotificationsFragment fragment = (NotificationsFragment) getSupportFragmentManager().findFragmentByTag(NotificationsFragment.class.getSimpleName());
        if(fragment != null) {
            fragment.reload();
        }
    }

    /**
     * Works like sendYo, but logs the origin the caller gives, opens the darling only if matched,
     * and neither updates the Yo state nor shows an interstitial.
     */
    public void sendYoTracked(String link, final int chatOrigin) {
        showLoading();

        Observable call = new ApiCallBuilder<>(AlmeRioApp.getApi().getDarlingDetails(link))
                .prepare()
                .toPictureRequest();

        call.subscribe(new PictureObserver<Darling>(this, call) {
            @Override
            public void onResult(Darling darling) {
                super.onResult(darling);
                Analytics.getInstance().logEventWithOrigin(R.string.event_yo, chatOrigin);
                darlings.add(darling);
                menuView.openDarlingIfMatched(darling);
                hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoading();
            }
        });
    }

    @Override
    public void onShown() {
        // Interstitial listener callback; it asks for browse native ads to be preloaded again.
        EventBus.getDefault().post(ViewState.OnPreloadBrowseNativeAds);
    }

    /**
     * Linear search of the cached darlings by the id of their inner user; returns null for a null
     * user or when nothing matches.
     */
    private Darling findDarlingByUser(User user) {
        if (user != null) {
            for (Darling darling : darlings) {
                if (darling.getDarling().getId().equals(user.getId())) {
                    return darling;
                }
            }
        }
        return null;
    }

    private void loadChatStats() {
        // Reads the chat-stats link from the session user; the response body is converted to a
        // string and parsed as a map of integer maps.
        final String href = AlmeRioApp.getSession().getUser().getLinks().getChatsStats().getHref();
        Single call = new ApiCallBuilder<>(AlmeRioApp.getApi().getStatus(href))
                .prepare()
                .toRequest();
        call.subscribe(new NotificationCallback<Object>(this, call) {

            @Override
            public void onSuccess(Result<Object> r) {
                super.onSuccess(r);
                if (isSuccessful(r)) {
                    Log.w("STATS: ","Result: " + r.response().body());
                    Gson gson = new Gson();
                    java.lang.reflect.Type type = new TypeToken<HashMap<String, HashMap<String, Integer>>>(){}.getType();
                    final HashMap<String, HashMap<String, Integer>> myMap = gson.fromJson(r.response().body().toString(), type);

                    // For example, a body of
                    // {"chat":{"unchecked":3},"system_notification":{"unchecked":1}} sets a chat
                    // badge of 3 and a notifications bubble of 1.
                    menuView.setChatUnreadCount(myMap.get("chat").get("unchecked"));
                    setNotificationsBubble(myMap.get("system_notification").get("unchecked"));
                }
            }
        });
    }

    /**
     * Click handler for the enable-location dialog; the click needs no action.
     */
    private static void ignoreDialog(DialogInterface dialog1, int which) {

    }

    /**
     * Adapts the dialog click signature to refreshBrowse.
     */
    private void refreshBrowseOnDialog(DialogInterface dialog, int which) {
        refreshBrowse();
    }

    /**
     * commitNow applies the detach at once, so the transaction that follows in showFragment starts
     * with the previous fragment already detached.
     */
    private void detachCurrentFragment() {
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .detach(currentFragment)
                    .commitNow();
        }
    }

    /**
     * Shows the given fragment, creating and adding it first if the fragment manager doesn't hold it yet.
     *
     */
    private void showFragment(Class fragmentClass) {
        // The simple class name is the tag of every fragment here, shared with
        // findOrCreateFragment, onSaveInstanceState and the other tag lookups.
        final String fragmentTag = fragmentClass.getSimpleName();

        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag(fragmentTag);
        if (f == null) { //if we don't have a fragment, then create it
            // The tag lookup has just failed, so findOrCreateFragment builds a new, unadded
            // instance.
            f = findOrCreateFragment(fragmentClass);
            // The old fragment is detached after creation and before the add, so only the new one
            // stays attached.
            detachCurrentFragment();
            fm.beginTransaction().add(R.id.frameContainer, f, fragmentTag)
                    .commitNow();
        } else { //else reuse the existing one
            detachCurrentFragment();
            getSupportFragmentManager().beginTransaction()
                    .attach(f)
                    .commitNow();
        }

        // Updated only after the transactions have committed, so the top bar, menu and swipe
        // arrows follow the fragment that is really shown.
        currentFragment = f;
        binding.topView.updateForFragment(fragmentClass);
        menuView.setCurrentFragment(fragmentClass);

        onFragmentShown(fragmentClass);
    }

    /**
     * Browse with a known user lets the browse fragment recompute the arrows for that user; any
     * other case hides both arrow buttons.
     */
    private void onFragmentShown(Class fragment) {
        if (fragment.equals(BrowseFragment.class) && currentUser != null){
            BrowseFragment browseFragment = (BrowseFragment) findOrCreateFragment(BrowseFragment.class);
            browseFragment.updateSwipeArrows(currentUser.getId());
        } else {
            hideSwipeArrows();
        }
    }

    /**
     * Returns the fragment carrying the class's tag. Failing that, it returns a fresh instance for
     * one of the five known classes, or null for any other class. A fresh instance is not added to
     * the manager; only showFragment adds it.
     */
    private Fragment findOrCreateFragment(Class fragmentClass) {
        final String fragmentTag = fragmentClass.getSimpleName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (fragment == null) {

            if (fragmentClass.equals(BrowseFragment.class)) {
                fragment = BrowseFragment.newInstance();
                return fragment;
            }

            if (fragmentClass.equals(ChatsFragment.class)) {
                fragment = ChatsFragment.newInstance();
                return fragment;
            }

            if (fragmentClass.equals(CutiesFragment.class)) {
                // selectedTab applies only here, at creation.
                fragment = CutiesFragment.newInstance(selectedTab);
                return fragment;
            }

            if (fragmentClass.equals(StoriesFragment.class)) {
                fragment = StoriesFragment.newInstance();
                return fragment;
            }

            if (fragmentClass.equals(NotificationsFragment.class)) {
                fragment = NotificationsFragment.newInstance();
                return fragment;
            }
        }

        return fragment;
    }

    /**
     * Shows the enable-location dialog at most once per pending request. The flag is cleared
     * before the dialog appears, and nothing happens while location is already on. locationHelper
     * is replaced with a new instance.
     */
    private void requestLocationIfNeeded() {
        AlmeRioApp app = (AlmeRioApp) getApplicationContext();
        Boolean pendingRequest = app.isLocationRequestPending();
        if (!LocationUtils.isLocationEnabled(this) && pendingRequest) {
            app.clearLocationRequestPending();
            locationHelper = new LocationUtils(this);
            locationHelper.showEnableLocationDialog((dialog, which) -> ignoreDialog(dialog, which));
        }
    }
//endregion

    private void setupSwipeListeners() {
        // Each button posts the browse swipe event of its own direction on either a swipe or a
        // single tap, logging a separate analytics event for each gesture.
        binding.menuButton.setOnTouchListener(new SwipeListener(this){
            @Override
            public void onSwipeRight() {
                super.onSwipeRight();
                EventBus.getDefault().post(ViewState.OnBrowseSwipeRight);
                Analytics.getInstance().logEvent(R.string.event_swipe_right_browse);
            }

            @Override
            public void onSingleTap() {
                super.onSingleTap();
                EventBus.getDefault().post(ViewState.OnBrowseSwipeRight);
                Analytics.getInstance().logEvent(R.string.event_tap_swipe_left);
            }
        });

        binding.searchButton.setOnTouchListener(new SwipeListener(this) {
            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();
                EventBus.getDefault().post(ViewState.OnBrowseSwipeLeft);
                Analytics.getInstance().logEvent(R.string.event_swipe_left_browse);
            }

            @Override
            public void onSingleTap() {
                super.onSingleTap();
                EventBus.getDefault().post(ViewState.OnBrowseSwipeLeft);
                Analytics.getInstance().logEvent(R.string.event_tap_swipe_right);
            }
        });
    }

    private void onLocationGranted(AlmeRioApp app, Boolean allowGPS) {
        // Only a granted result clears the refresh flag; if GPS is refused, the flag stays and the
        // next background resume checks again.
        if (allowGPS) {
            app.clearRefreshPending(); //remove pending flag
            showBrowseDialog();
        }
    }

    private void refreshUserData() {
        binding.menuView.refreshUnreadCounts();
        // Subscribes to the system-notification channel by its id, the same id onDestroy
        // unsubscribes.
        handleIncomingMessage(SystemNotificationsManager.getInstance().getId());
        loadChatStats();
    }

    private Boolean isBrowseShown() {
        // A null-safe check used where currentFragment may not yet be set.
        return currentFragment !=  null && currentFragment.getClass().equals(BrowseFragment.class);
    }

    /**
     * Rebuilds the top bar, menu and swipe arrows for the fragment saved in onSaveInstanceState;
     * the fragment itself comes back through the fragment manager, so it is only looked up by tag.
     */
    private void restoreActiveFragment(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String fragment = savedInstanceState.getString("mActiveFragment");
            currentFragment = getSupportFragmentManager().findFragmentByTag(fragment);
            binding.topView.updateForFragment(currentFragment.getClass());
            menuView.setCurrentFragment(currentFragment.getClass());
            menuView.updateForFragment(currentFragment.getClass());
            onFragmentShown(currentFragment.getClass());
        }
    }

    private void refreshBrowse() {
        // Acts only when the browse fragment in the manager is the active one; a fresh instance
        // from findOrCreateFragment is never equal to currentFragment.
        if(currentFragment == findOrCreateFragment(BrowseFragment.class)) {
            // Clears the cached darlings so that Yo state is not matched to entries from before
            // the reload.
            darlings = new ArrayList<>();
            BrowseFragment browseFragment = (BrowseFragment) findOrCreateFragment(BrowseFragment.class);
            browseFragment.reload();
        }
    }

    public void performCheckIn() {
        // Sends the device ids and the built-in app version string to the session user's
        // data-refresh link.
        final CheckInRequest checkInData = new CheckInRequest(DialogUtils.getUniqueId(this), DialogUtils.getDeviceId(),"2.1.86") ;
        ApiRequest<UserCheckin> apiRequest = new ApiRequest<>();
        apiRequest.executeQuietly(AlmeRioApp.getApi().checkIn(AlmeRioApp.getSession().getUser().getLinks().getDataRefresh().getHref(), checkInData),
                new ApiRequest.ApiCallback<UserCheckin>() {
                    @Override
                    public void onSuccess(UserCheckin userCheckin) {
                        // Saves the returned user. If the built-in version is lower than the
                        // server's minimum, a dialog appears whose button opens the app's store
                        // page.
                        AlmeRioApp.getSession().saveUser(userCheckin.getUser());

                        if (VersionUtils.isVersionLower("2.1.86", userCheckin.getMinAndroidVersion())) {
                            DialogParams params = new DialogParams(MainActivity.this, R.string.invalid_app_version_title, R.string.invalid_app_version_description, false);
                            DialogUtils.showAlertWithPositive(params, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    String url = "https://play.google.com/store/apps/details?id=com.example.app&hl=en";
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    startActivity(intent);
                                }
                            });

                        }
                    }
                }, this);
    }

    /**
     * Subscribes to the given presence channel. Snoozed messages, and any message while
     * notifications are muted, are dropped. While notifications are the active screen the message
     * is added there directly; otherwise it is posted as an in-app notification event carrying the
     * message as JSON and this activity.
     */
    public void handleIncomingMessage(String url) {
        AlmeRioApp.getPusher().subscribePresence(url, new Consumer<String>() {
            @Override
            public void accept(String chatMessage) throws Exception {
                MyChatMessageResponse messageResponse = new Gson().fromJson(chatMessage, MyChatMessageResponse.class);

                if (messageResponse.isSnooze() || AlmeRioApp.getSession().isNotificationsMuted()) return;

                NotificationsFragment fragment = (NotificationsFragment) getSupportFragmentManager().findFragmentByTag(NotificationsFragment.class.getSimpleName());

                if (currentFragment == fragment) {
                    fragment.addNotification(messageResponse);
                    return;
                }

                ViewState event = ViewState.OnInAppNotificationReceived.withTag(new Gson().toJson(messageResponse));
                event.setActivity(MainActivity.this);
                EventBus.getDefault().post(event);
            }
        });
    }
}
