/*
 * Shows one of three lists, chosen by the tab field. A tab click sets the field and calls
 * showList, which colors the three tab labels. showList then either locks the received-yos tab for
 * a free user or calls reload. reload picks the server call for the tab and fills a list owned by
 * the fragment, which DarlingsAdapter reads. The premium check is made in both showList and
 * reload, so a locked tab sends no request.
 */
package de.garlania.almerioV2.ui.main.cuties;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ads.CutiesInterstitialAd;
import app.core.PictureLoader;
import events.ListObserver;
import io.reactivex.Observable;
import network.ApiCallBuilder;
import retrofit2.adapter.rxjava2.Result;
import app.databinding.CutiesFragmentBinding;
import app.databinding.DarlingItemBinding;
import app.databinding.TimerPremiumBinding;
import de.garlania.almerio.api.model.Darling;
import de.garlania.almerio.api.response.MyChatMessageResponse;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.profile.PremiumPayActivity;
import de.garlania.almerioV2.ui.profile.view.ProfileViewActivity;
import de.garlania.yocutiegoogle.R;

/**
 * The cuties tab with three lists: who sent the user a yo, the user's own yos, and the matches.
 * Who sent a yo is shown to premium users only, as in the notifications; a free user sees the
 * premium offer in its place. A tap on a row opens that user's profile, and may bring the tab's
 * interstitial.
 */
public class CutiesFragment extends Fragment {

    /**
     * The tab values are also indexes into the label array in showList: nameText is 0, ageText is
     * 1 and locationText is 2.
     */
    public static final int TAB_YOS_RECEIVED = 0;
    public static final int TAB_MY_YOS = 1;
    public static final int TAB_MATCHES = 2;

    private static final String ARG_TAB = "tab";
    /**
     * This is passed as the number of entries to each list call, together with page "1".
     */
    private static final String QUANTITY = "50";

    private CutiesFragmentBinding binding;
    private TimerPremiumBinding premiumLock;
    /**
     * The tab is read from the arguments in onCreate and defaults to TAB_YOS_RECEIVED. selectTab
     * changes only this field, so a fragment made again starts at its argument's tab.
     */
    private int tab;
    private final List<Darling> darlings = new ArrayList<>();
    private final DarlingsAdapter adapter = new DarlingsAdapter();
    private CutiesInterstitialAd interstitialAd;

    public static CutiesFragment newInstance(int tab) {
        CutiesFragment fragment = new CutiesFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TAB, tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tab = getArguments() != null ? getArguments().getInt(ARG_TAB) : TAB_YOS_RECEIVED;
        interstitialAd = new CutiesInterstitialAd(getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CutiesFragmentBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        // A view made again (the tab shown again) gets its own premium offer.
        premiumLock = null;
        binding.cutiesList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.cutiesList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this::reload);
        showList();
        return binding.getRoot();
    }

    /**
     * The header, filter and footer click handlers select the received, my-yos and matches tabs in
     * turn.
     */
    public void onHeaderClick() {
        selectTab(TAB_YOS_RECEIVED);
    }

    public void onFilterClick() {
        selectTab(TAB_MY_YOS);
    }

    public void onFooterClick() {
        selectTab(TAB_MATCHES);
    }

    private void selectTab(int selected) {
        tab = selected;
        showList();
    }

    /** Shows the current tab's list, or the premium offer in place of a locked one. */
    public void showList() {
        if (binding == null) {
            return;
        }
        // The label whose index equals tab is red and the other two are gray; for example, tab 2
        // makes locationText red.
        TextView[] tabs = {binding.nameText, binding.ageText, binding.locationText};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(requireContext(), i == tab ? R.color.colorYcRed : R.color.colorYcGray));
        }
        // Only the received tab locks, and only for a user the session does not mark as premium;
        // the refresh layout and the empty layout then swap visibility.
        boolean locked = tab == TAB_YOS_RECEIVED && !AlmeRioApp.getSession().isPremiumUser();
        binding.refreshLayout.setVisibility(locked ? View.GONE : View.VISIBLE);
        binding.emptyLayout.setVisibility(locked ? View.VISIBLE : View.GONE);
        if (locked) {
            binding.emptyText.setText(R.string.premium_notifications_received_yo_premium_only);
            // The offer is inflated into emptyLayout only once per view; without the check, every
            // showList on a locked tab would add another offer.
            if (premiumLock == null) {
                premiumLock = DataBindingUtil.inflate(getLayoutInflater(), R.layout.cuties_premium, binding.emptyLayout, true);
                premiumLock.premiumButton.setOnClickListener(v -> PremiumPayActivity.start(getActivity()));
            }
            // The previous tab's rows are dropped, so they are not left in the adapter behind the
            // offer.
            darlings.clear();
            adapter.notifyDataSetChanged();
        } else {
            reload();
        }
    }

    /** Loads the current tab's first page again; a locked tab loads nothing. */
    public void reload() {
        if (binding == null || getActivity() == null || (tab == TAB_YOS_RECEIVED && !AlmeRioApp.getSession().isPremiumUser())) {
            return;
        }
        Observable<Result<List<Darling>>> call;
        // Matches use getOnlyMatchDarlings and my yos use getNoMatchDarlingsPage; any other value,
        // received yos included, uses getNoMatchDarlings.
        if (tab == TAB_MATCHES) {
            call = AlmeRioApp.getApi().getOnlyMatchDarlings("1", QUANTITY);
        } else if (tab == TAB_MY_YOS) {
            call = AlmeRioApp.getApi().getNoMatchDarlingsPage("1", QUANTITY);
        } else {
            call = AlmeRioApp.getApi().getNoMatchDarlings("1", QUANTITY);
        }
        // The tab is captured at request time so that a late answer for a tab the user has left
        // can be dropped.
        final int requestedTab = tab;
        Observable<Result<List<Darling>>> request = new ApiCallBuilder<>(call).prepare().toPictureRequest();
        request.subscribe(new ListObserver<List<Darling>>(getActivity(), request) {
            @Override
            public void onResult(Result<List<Darling>> result) {
                binding.refreshLayout.setRefreshing(false);
                // Example: the user opens matches (2) and switches to my yos (1) before the answer
                // returns. The matches answer then sees 2 against 1 and changes nothing. The
                // spinner stops either way.
                if (isSuccessful(result) && requestedTab == tab) {
                    showDarlings(result.response().body());
                }
            }
        });
    }

    private void showDarlings(List<Darling> result) {
        darlings.clear();
        // A null body gives an empty list.
        if (result != null) {
            darlings.addAll(result);
        }
        adapter.notifyDataSetChanged();
    }

    private class DarlingsAdapter extends RecyclerView.Adapter<DarlingHolder> {

        @NonNull
        @Override
        public DarlingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DarlingItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_cuties, parent, false);
            return new DarlingHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull DarlingHolder holder, int position) {
            holder.bind(darlings.get(position));
        }

        @Override
        public int getItemCount() {
            return darlings.size();
        }
    }

    private class DarlingHolder extends RecyclerView.ViewHolder {

        private final DarlingItemBinding row;

        DarlingHolder(DarlingItemBinding row) {
            super(row.getRoot());
            this.row = row;
        }

        void bind(Darling darling) {
            row.setDarling(darling);
            row.subtitle.setText(darling.getDarling().getNickname());
            PictureLoader.loadPicture(MyChatMessageResponse.pictureSmallOf(darling.getDarling()), row.avatar, R.drawable.profile_icon);
            // INVISIBLE keeps the icon's space, so rows line up whether or not the darling has a
            // match time.
            row.icon.setVisibility(darling.getMatchedAt() != null ? View.VISIBLE : View.INVISIBLE);
            // The tap opens the profile with the cuties title and then asks for the interstitial.
            row.container.setOnClickListener(v -> {
                ProfileViewActivity.start(getActivity(), darling.getDarling(), R.string.title_cuties, null);
                interstitialAd.showInterstitial();
            });
        }
    }
}
