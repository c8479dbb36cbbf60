/*
 * Renders the list that BrowseFragment owns and edits. The adapter keeps that same list object, so
 * the fragment changes it and then calls notifyDataSetChanged. Each profile position gets a
 * vertical card with a native ad view above the profile view, and an empty list is shown as one
 * empty page. Votes from a card's info view go straight to the listener the fragment passed in.
 */
package de.garlania.almerioV2.ui.main.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.ViewNativeBrowseAdBinding;
import app.databinding.ProfileBrowseBinding;
import de.garlania.almerioV2.ui.views.profile.browse.ProfileInfoView;
import de.garlania.yocutiegoogle.R;
import profile.info.ProfileInfoBuilder;

/**
 * One card per browsed profile, or the empty view when no profile is left. A profile that the
 * NativeAdManager paired with an ad shows that ad above its card until the ad is closed.
 */
class BrowseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PROFILE = 0;
    private static final int TYPE_EMPTY = 1;

    private final List<ProfileInfoBuilder> profiles;
    private final ProfileInfoView.VoteListener listener;

    BrowseAdapter(List<ProfileInfoBuilder> profiles, ProfileInfoView.VoteListener listener) {
        this.profiles = profiles;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // All positions share one type, chosen by whether the list is empty; with no profiles, the
        // single position that getItemCount reports is the empty page.
        return profiles.isEmpty() ? TYPE_EMPTY : TYPE_PROFILE;
    }

    @Override
    public int getItemCount() {
        return profiles.isEmpty() ? 1 : profiles.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_EMPTY) {
            View empty = inflater.inflate(R.layout.view_empty_browse, parent, false);
            // A parent width of 0 means the pager has not been laid out yet, so MATCH_PARENT is
            // used. Otherwise the page takes the pager's exact width, so one page fills the
            // horizontal list at a time.
            empty.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() > 0 ? parent.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(empty) {
            };
        }
        LinearLayout card = new LinearLayout(parent.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() > 0 ? parent.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The ad is inflated and attached first, so it sits above the profile in the vertical
        // card.
        ViewNativeBrowseAdBinding ad = DataBindingUtil.inflate(inflater, R.layout.view_native_browse_ad, card, true);
        ProfileBrowseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_main_profile, card, true);
        // This is set once per holder, and the listener stays the same while the holder is rebound
        // to other profiles.
        binding.infoView.setNavigator(listener);
        return new ProfileHolder(card, binding, ad);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProfileHolder) {
            ProfileBrowseBinding binding = ((ProfileHolder) holder).binding;
            ProfileInfoBuilder profile = profiles.get(position);
            binding.setProfile(profile);
            binding.attributesView.setProfile(profile);
            binding.executePendingBindings();
            ViewNativeBrowseAdBinding ad = ((ProfileHolder) holder).ad;
            // Holders are reused, so both branches are needed: without GONE, a card that last
            // showed an ad would keep showing it for a profile that has none.
            if (profile.getNativeAd() != null) {
                ad.adView.setVisibility(View.VISIBLE);
                ad.adView.setNativeAd(profile.getNativeAd());
            } else {
                ad.adView.setVisibility(View.GONE);
            }
        }
    }

    static class ProfileHolder extends RecyclerView.ViewHolder {
        final ProfileBrowseBinding binding;
        final ViewNativeBrowseAdBinding ad;

        ProfileHolder(View card, ProfileBrowseBinding binding, ViewNativeBrowseAdBinding ad) {
            super(card);
            this.binding = binding;
            this.ad = ad;
        }
    }
}
