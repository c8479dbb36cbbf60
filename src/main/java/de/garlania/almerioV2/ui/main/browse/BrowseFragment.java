/*
 * Keeps the browsed profiles in one list shared with BrowseAdapter, plus a position that marks the
 * card on screen; reload fills the list from getFilteredUsers and resets the position to 0. Every
 * change of the shown card ends in onProfileShown, which tells the host activity. Such a change
 * can come from a scroll that settles, an EventBus swipe event, a reload or a no vote. The host
 * must implement both BrowseCallbacks and InterstitialListener, because both are cast from
 * getActivity.
 */
package de.garlania.almerioV2.ui.main.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import ads.BaseInterstitialAd;
import ads.BrowseInterstitialAd;
import ads.NativeAdManager;
import app.databinding.BrowseFragmentBinding;
import browse.BrowseCallbacks;
import de.garlania.almerioV2.utils.rx.ViewState;
import events.PictureObserver;
import io.reactivex.Observable;
import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.views.main.YoNavigator;
import de.garlania.almerioV2.ui.views.main.YoView;
import de.garlania.almerioV2.ui.views.profile.browse.ProfileInfoView;
import network.ApiCallBuilder;
import profile.info.ProfileInfoBuilder;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

/**
 * Browse tab: the profiles the search filter finds, one card at a time. Yes sends a yo through the
 * host; no (or swiping on) marks the profile seen and shows the next one.
 */
public class BrowseFragment extends Fragment implements ProfileInfoView.VoteListener {

    private BrowseFragmentBinding binding;
    private final List<ProfileInfoBuilder> profiles = new ArrayList<>();
    private BrowseAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * This is the index into profiles of the card on screen; it is kept within the list after a
     * removal and reset to 0 on reload.
     */
    private int position;
    private NativeAdManager nativeAdManager;
    private BrowseInterstitialAd interstitialAd;

    public static BrowseFragment newInstance() {
        return new BrowseFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nativeAdManager = new NativeAdManager(getActivity());
        // The cast throws ClassCastException unless the host activity implements
        // InterstitialListener.
        interstitialAd = new BrowseInterstitialAd(getActivity(), (BaseInterstitialAd.InterstitialListener) getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BrowseFragmentBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The snap helper makes each fling settle on one whole card, which the scroll listener
        // below relies on to find the completely visible one.
        new PagerSnapHelper().attachToRecyclerView(binding.recyclerView);
        adapter = new BrowseAdapter(profiles, this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int shown = layoutManager.findFirstCompletelyVisibleItemPosition();
                // The listener acts only once the scroll has stopped and a card is fully in view,
                // and a scroll that ends on the same card reports nothing. Scrolling forward by
                // hand moves the position but sends no dislike.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && shown != RecyclerView.NO_POSITION && shown != position) {
                    position = shown;
                    onProfileShown();
                }
            }
        });
        // The fragment is registered here and unregistered in onDestroyView, so swipe events reach
        // it only while it has a view. EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        reload();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** Loads the first page of profiles for the current filter. */
    public void reload() {
        Observable<Result<List<User>>> call = new ApiCallBuilder<>(AlmeRioApp.getApi().getFilteredUsers())
                .prepare()
                .toPictureRequest();
        call.subscribe(new PictureObserver<Result<List<User>>>(getActivity(), call) {
            @Override
            public void onResult(Result<List<User>> result) {
                super.onResult(result);
                profiles.clear();
                if (result.response() != null && result.response().body() != null) {
                    profiles.addAll(nativeAdManager.convertProfiles(result.response().body()));
                }
                // The list is new, so the first card is shown and reported, or the empty state if
                // the body was missing.
                position = 0;
                adapter.notifyDataSetChanged();
                binding.recyclerView.scrollToPosition(0);
                onProfileShown();
            }
        });
    }

    /** Tells the host which profile is on screen, or that none is. */
    private void onProfileShown() {
        BrowseCallbacks callbacks = (BrowseCallbacks) getActivity();
        // getActivity is null when the fragment is not attached, and the cast requires the host to
        // implement BrowseCallbacks.
        if (callbacks == null) {
            return;
        }
        if (profiles.isEmpty()) {
            callbacks.onUserReset();
            callbacks.hideSwipeArrows();
        } else {
            User user = profiles.get(position).user;
            callbacks.onUserChanged(user);
            updateSwipeArrows(user.getId());
        }
    }

    /** The right arrow (on, a no) is always there; the left one (back) from the second profile on. */
    public void updateSwipeArrows(String userId) {
        BrowseCallbacks callbacks = (BrowseCallbacks) getActivity();
        if (callbacks != null && !profiles.isEmpty()) {
            // Example: on the first card (position 0) the type is RIGHT, and from the second card
            // on (position 1 and up) it is BOOTH.
            callbacks.updateLeftSwipeArrows(userId, position > 0 ? BrowseArrowType.BOOTH : BrowseArrowType.RIGHT);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrowseEvent(ViewState event) {
        if (event == ViewState.OnBrowseSwipeLeft && !profiles.isEmpty()) {
            onVoteNo(profiles.get(position).user);
        } else if (event == ViewState.OnBrowseSwipeRight && position > 0) {
            position--;
            binding.recyclerView.scrollToPosition(position);
            onProfileShown();
        } else if (event == ViewState.OnBrowseShouldRefresh) {
            reload();
        } else if (event == ViewState.OnPreloadBrowseNativeAds) {
            nativeAdManager.preloadAds();
        }
    }

    /** Yes: the host sends the yo for the profile on screen. */
    @Override
    public void onVoteYes(User user) {
        // The interstitial is told of each vote, with 1 here and -1 in onVoteNo.
        interstitialAd.onBrowseEvent(1);
        if (getActivity() instanceof YoNavigator) {
            ((YoNavigator) getActivity()).onStateChanged(YoView.YoState.YO_ACTIVE);
        }
    }

    /** No: the profile is marked seen and leaves the list; the next one comes up. */
    @Override
    public void onVoteNo(User user) {
        interstitialAd.onBrowseEvent(-1);
        // The dislike is sent to the profile's seen link before the list changes, without waiting
        // for its result.
        Observable<Response<Void>> call = new ApiCallBuilder<>(AlmeRioApp.getApi().dislikeUser(user.getLinks().getSeen().getHref()))
                .prepare()
                .toPictureRequest();
        call.subscribe(new PictureObserver<Response<Void>>(getActivity(), call) {
        });
        // findProfile matches by id, not by object. When no card matches it returns null, and
        // indexOf cannot find null, because findProfile would already have thrown on a null entry.
        // The list therefore stays as it is.
        int index = profiles.indexOf(findProfile(user));
        if (index < 0) {
            return;
        }
        profiles.remove(index);
        // Removing the last card moves the position back. With 3 cards at position 2, removal
        // leaves 2 cards and position 1. Removing the only card leaves position 0, and
        // onProfileShown then reports no user.
        if (position >= profiles.size()) {
            position = Math.max(0, profiles.size() - 1);
        }
        adapter.notifyDataSetChanged();
        binding.recyclerView.scrollToPosition(position);
        onProfileShown();
    }

    private ProfileInfoBuilder findProfile(User user) {
        for (ProfileInfoBuilder profile : profiles) {
            if (profile.user.getId().equals(user.getId())) {
                return profile;
            }
        }
        return null;
    }
}
