/*
 * Binds a mixed feed of stories and native ads: each item's type picks a layout, and convert then
 * picks a bind routine by the item's exact class. Story items are their own StoryActionsPresenter,
 * which supplies the texts and images and performs the like, yo, menu and chat actions that the
 * click listeners call. userStories records presenters whose yo succeeded here. containsUser reads
 * that record so that, after the rebind the yo callbacks force with notifyDataSetChanged, every
 * row by that user shows the check or chat icon. clearCache empties the record.
 */
package de.garlania.almerioV2.ui.adapters.stories;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import de.garlania.almerio.api.model.Chat;
import de.garlania.almerio.api.model.Story;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.chat.ChatActivity;
import de.garlania.almerioV2.ui.main.stories.StoryEmptyView;
import de.garlania.almerioV2.ui.main.stories.StoryLikesActivity;
import de.garlania.almerioV2.ui.profile.ProfilePicturesActivity;
import de.garlania.almerioV2.ui.profile.ProfileVideoActivity;
import de.garlania.almerioV2.ui.profile.view.ProfileViewActivity;
import de.garlania.almerioV2.ui.views.ads.NativeStoryAdView;
import de.garlania.yocutiegoogle.R;

import java.util.ArrayList;
import java.util.List;

import app.core.Analytics;
import app.core.DateUtils;
import app.core.DialogUtils;
import app.core.NetworkUtils;
import app.core.PictureLoader;
import app.core.UnitUtils;
import network.ApiRequest;
import app.story.MultiItemEntityBase;
import app.story.StoryActionsPresenter;
import app.story.items.PictureStoryItem;
import app.story.items.StoryAdItem;
import app.story.items.TextPictureStoryItem;
import app.story.items.TextStoryItem;
import app.story.items.VideoStoryItem;

public class StoriesAllAdapter extends BaseMultiItemQuickAdapter<MultiItemEntityBase, BaseViewHolder> {


    /**
     * Presenters whose sendYo or sendFirstYo completed in this adapter. Only the yo callbacks add
     * to it and only clearCache empties it, so the same user can appear more than once.
     */
    List<StoryActionsPresenter> userStories = new ArrayList<>();

    public StoriesAllAdapter(List<MultiItemEntityBase> data, Context context) {
        super(data);
        // Story layouts are keyed by Story.TypeEnum ordinals, so an item's type value must equal
        // its enum ordinal to get the matching layout.
        addItemType(Story.TypeEnum.STORY_TEXT.ordinal(), R.layout.item_story_text);
        addItemType(Story.TypeEnum.STORY_PICTURE.ordinal(), R.layout.item_story_picture);
        addItemType(Story.TypeEnum.STORY_TEXT_AND_PICTURE.ordinal(), R.layout.item_story);
        addItemType(Story.TypeEnum.PROFILE_VIDEO.ordinal(), R.layout.item_story_video);
        // native ad items
        addItemType(100, R.layout.item_story_ad);

    }


    /**
     * The view-likes link appears only on the current user's own stories that have a non-zero
     * up-vote count. In every other case it is INVISIBLE, which keeps its space in the row.
     */
    private void updateLikesVisibility(BaseViewHolder viewHolder, StoryActionsPresenter presenter) {
        if (presenter.getStory().getUser().getId().equals(AlmeRioApp.getSession().getUser().getId())) {
            if (presenter.getStory().getVotesUp() != 0)
                viewHolder.getView(R.id.tvViewLikes).setVisibility(View.VISIBLE);
            else
                viewHolder.getView(R.id.tvViewLikes).setVisibility(View.INVISIBLE);
        } else {
            viewHolder.getView(R.id.tvViewLikes).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Linear scan of userStories that compares each story owner's id with userId; with n recorded
     * yos, each check costs up to n comparisons.
     */
    private boolean containsUser(String userId) {
        for (StoryActionsPresenter storyActionsPresenter : userStories) {
            if (storyActionsPresenter.getStory().getUser().getId().equals(userId))
                return true;
        }

        return false;
    }


    /**
     * Wires the profile picture, the like heart, the story menu and the view-likes link for one
     * row; each listener captures this row's viewHolder and presenter.
     */
    private void bindClickListeners(final BaseViewHolder viewHolder, final StoryActionsPresenter presenter) {

        viewHolder.getView(R.id.image_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile only when NetworkUtils reports a connection; the cast requires
                // the adapter's context to be an Activity.
                NetworkUtils.checkNetwork(mContext, new NetworkUtils.NetworkCallback() {
                    @Override
                    public void onConnected() {
                        ProfileViewActivity.start((Activity) mContext, presenter.getStory().getUser(), R.string.title_cuties);
                    }
                });
            }
        });

        viewHolder.getView(R.id.image_like_stories).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null user vote is read as not yet liked. The count and the heart change before
                // the server call, and the heart is disabled until onCompleted, so a second tap
                // cannot send another request in the meantime.
                if (presenter.getStory().getEmbedded().getUserVote() == null) {
                    viewHolder.getView(R.id.image_like_stories).setEnabled(false);
                    presenter.getStory().setVotesUp(presenter.getStory().getVotesUp() + 1);
                    // The label is parsed and printed again, so getSubtitle must return a whole
                    // number or Integer.parseInt throws NumberFormatException.
                    viewHolder.setText(R.id.tv_likes_number, String.valueOf(Integer.parseInt(presenter.getSubtitle())));
                    Picasso.get().load(R.drawable.icon_stories_heart_red).into(((ImageView) viewHolder.getView(R.id.image_like_stories)));
                    presenter.likeStory(mContext, new StoryActionsPresenter.OnActionDone() {
                        @Override
                        public void onCompleted() {
                            // After a like, the owner sees the view-likes link as soon as the
                            // count is above zero.
                            if (presenter.getStory().getVotesUp() > 0 && (presenter.getStory().getUser().getId().equals(AlmeRioApp.getSession().getUser().getId()))) {
                                viewHolder.getView(R.id.tvViewLikes).setVisibility(View.VISIBLE);
                            }

                            viewHolder.getView(R.id.image_like_stories).setEnabled(true);
                        }
                    });

                } else {

                    // Mirrors the like path: the count drops by one and the heart turns gray
                    // before unlikeStory runs, and the heart stays disabled until it completes.
                    viewHolder.getView(R.id.image_like_stories).setEnabled(false);
                    presenter.getStory().setVotesUp(presenter.getStory().getVotesUp() - 1);
                    viewHolder.setText(R.id.tv_likes_number, String.valueOf(Integer.parseInt(presenter.getSubtitle())));
                    Picasso.get().load(R.drawable.icon_stories_heart_gray).into(((ImageView) viewHolder.getView(R.id.image_like_stories)));
                    presenter.unlikeStory(mContext, new StoryActionsPresenter.OnActionDone() {
                        @Override
                        public void onCompleted() {
                            // Hides the owner's view-likes link only when the count reaches
                            // exactly zero.
                            if (presenter.getStory().getVotesUp() == 0 && (presenter.getStory().getUser().getId().equals(AlmeRioApp.getSession().getUser().getId()))) {
                                viewHolder.getView(R.id.tvViewLikes).setVisibility(View.INVISIBLE);
                            }
                            viewHolder.getView(R.id.image_like_stories).setEnabled(true);
                        }
                    });
                }

            }
        });

        // The menu icon shows only for story types the presenter supports; otherwise it is
        // INVISIBLE and no new listener is set.
        if (presenter.isTypeSupported()) {
            viewHolder.getView(R.id.storyMenuIcon).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.storyMenuIcon)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.showStoryMenu(mContext, v, new StoryActionsPresenter.OnActionDone() {
                                @Override
                                public void onCompleted() {
                                    // When the menu action completes, this item is removed and the
                                    // whole list redrawn; once the last item is gone, a
                                    // StoryEmptyView takes its place.
                                    getData().remove(presenter);
                                    notifyDataSetChanged();
                                    if (getItemCount() == 0)
                                        setEmptyView(new StoryEmptyView(mContext));
                                }
                            });
                        }
                    });
        } else {
            viewHolder.getView(R.id.storyMenuIcon).setVisibility(View.INVISIBLE);
        }
        // The label copies the icon's visibility, so both show or hide together.
        viewHolder.getView(R.id.storyMenuLabel).setVisibility(viewHolder.getView(R.id.storyMenuIcon).getVisibility());


        viewHolder.getView(R.id.tvViewLikes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.getInstance().logEventWithOrigin(R.string.event_story_likes_view, R.string.event_origin_stories);
                // Logs the view before opening the likes screen for this story.
                StoryLikesActivity.start(mContext, mContext.getResources().getString(R.string.story_likes_title), presenter.getStory());
            }
        });


    }


    private void convertPictureStory(BaseViewHolder viewHolder, final StoryActionsPresenter presenter) {
        presenter.setLikeIcon(viewHolder.getView(R.id.image_like_stories));

        // If PictureLoader throws, the profile image falls back to the bundled profile_icon
        // drawable; the other three story binders do the same.
        try {
            PictureLoader.loadUrl(presenter.getName(), viewHolder.getView(R.id.image_profile));

        } catch (Exception e) {
            Picasso.get().load(R.drawable.profile_icon).into(((ImageView) viewHolder.getView(R.id.image_profile)));
        }

        presenter.bindActionButton(((ImageButton) viewHolder.getView(R.id.btn_stories_yo_button)));
        PictureLoader.loadUrl(presenter.getPictureUrl(), viewHolder.getView(R.id.image_description));
        // Name, age and distance come from getImageUrl, getThumbnailUrl and getRating as they
        // stand; the age text gets the localized years suffix.
        viewHolder.setText(R.id.tv_name, presenter.getImageUrl());
        viewHolder.setText(R.id.tv_time, DateUtils.timeAgo(mContext, presenter.getCreatedAt()));
        viewHolder.setText(R.id.tv_year, presenter.getThumbnailUrl() + " " + mContext.getResources().getString(R.string.story_user_years));
        // Distance is written here from getRating and written again in updateDistance, which also
        // hides it when getRating is null.
        viewHolder.setText(R.id.tv_distance, UnitUtils.formatDistance(presenter.getRating(), mContext));
        viewHolder.setText(R.id.tv_description, DialogUtils.fromHtmlNbsp(presenter.getText()));
        viewHolder.setText(R.id.tv_likes_number, presenter.getSubtitle());

        bindPictureClick(viewHolder, presenter);
        bindButtonClick(viewHolder, presenter);
        // The check and chat icons are applied after bindActionButton, and the chat icon after the
        // check icon, so a recorded user with a non-null darled value ends up with the chat image.
        updateCheckIcon(viewHolder, presenter);
        updateChatIcon(viewHolder, presenter);
        presenter.bindLikeIcon(viewHolder);
        updateLikesVisibility(viewHolder, presenter);
        updateDistance(viewHolder, presenter);
        bindClickListeners(viewHolder, presenter);

    }


    /**
     * Text-only layout: there is no story picture and no picture click. tv_distance is set only
     * through updateDistance, and the description goes to expandableTextView through setStoryText
     * rather than to tv_description.
     */
    private void convertTextStory(BaseViewHolder viewHolder, final StoryActionsPresenter presenter) {
        TextView tvDescription = viewHolder.getView(R.id.expandableTextView);
        presenter.setLikeIcon(viewHolder.getView(R.id.image_like_stories));

        try {
            PictureLoader.loadUrl(presenter.getName(), viewHolder.getView(R.id.image_profile));

        } catch (Exception e) {
            Picasso.get().load(R.drawable.profile_icon).into(((ImageView) viewHolder.getView(R.id.image_profile)));
        }

        presenter.bindActionButton(((ImageButton) viewHolder.getView(R.id.btn_stories_yo_button)));

        viewHolder.setText(R.id.tv_name, presenter.getImageUrl());
        viewHolder.setText(R.id.tv_time, DateUtils.timeAgo(mContext, presenter.getCreatedAt()));
        viewHolder.setText(R.id.tv_year, presenter.getThumbnailUrl() + " " + mContext.getResources().getString(R.string.story_user_years));
        viewHolder.setText(R.id.tv_likes_number, presenter.getSubtitle());

        presenter.setStoryText(tvDescription, presenter.getStoryDescription(), presenter.getStory());
        bindButtonClick(viewHolder, presenter);
        updateCheckIcon(viewHolder, presenter);
        updateChatIcon(viewHolder, presenter);
        presenter.bindLikeIcon(viewHolder);
        updateLikesVisibility(viewHolder, presenter);
        updateDistance(viewHolder, presenter);
        bindClickListeners(viewHolder, presenter);

    }


    /**
     * Text-and-picture stories combine the picture and picture click of convertPictureStory with
     * the expandable description of convertTextStory.
     */
    private void convertExpandableStory(BaseViewHolder viewHolder, final StoryActionsPresenter presenter) {
        TextView tvDescription = viewHolder.getView(R.id.expandableTextView);
        presenter.setLikeIcon(viewHolder.getView(R.id.image_like_stories));

        try {
            PictureLoader.loadUrl(presenter.getName(), viewHolder.getView(R.id.image_profile));

        } catch (Exception e) {
            Picasso.get().load(R.drawable.profile_icon).into(((ImageView) viewHolder.getView(R.id.image_profile)));
        }

        presenter.bindActionButton(((ImageButton) viewHolder.getView(R.id.btn_stories_yo_button)));
        PictureLoader.loadUrl(presenter.getPictureUrl(), viewHolder.getView(R.id.image_description));
        viewHolder.setText(R.id.tv_name, presenter.getImageUrl());
        viewHolder.setText(R.id.tv_time, DateUtils.timeAgo(mContext, presenter.getCreatedAt()));
        viewHolder.setText(R.id.tv_year, presenter.getThumbnailUrl() + " " + mContext.getResources().getString(R.string.story_user_years));
        viewHolder.setText(R.id.tv_distance, UnitUtils.formatDistance(presenter.getRating(), mContext));
        viewHolder.setText(R.id.tv_likes_number, presenter.getSubtitle());

        presenter.setStoryText(tvDescription, presenter.getStoryDescription(), presenter.getStory());
        bindPictureClick(viewHolder, presenter);
        bindButtonClick(viewHolder, presenter);
        updateCheckIcon(viewHolder, presenter);
        updateChatIcon(viewHolder, presenter);
        presenter.bindLikeIcon(viewHolder);
        updateLikesVisibility(viewHolder, presenter);
        updateDistance(viewHolder, presenter);
        bindClickListeners(viewHolder, presenter);

    }

    /**
     * Video stories load getVideoPreviewUrl into the preview image and open the video from the
     * play button; tv_year gets no years suffix here.
     */
    private void convertVideoStory(BaseViewHolder viewHolder, final StoryActionsPresenter presenter) {
        try {
            PictureLoader.loadUrl(presenter.getName(), viewHolder.getView(R.id.image_profile));

        } catch (Exception e) {
            Picasso.get().load(R.drawable.profile_icon).into(((ImageView) viewHolder.getView(R.id.image_profile)));
        }

        presenter.bindActionButton(((ImageButton) viewHolder.getView(R.id.btn_stories_yo_button)));
        PictureLoader.loadUrl(presenter.getVideoPreviewUrl(), viewHolder.getView(R.id.image_description_video));
        viewHolder.setText(R.id.tv_name, presenter.getImageUrl());
        viewHolder.setText(R.id.tv_time, DateUtils.timeAgo(mContext, presenter.getCreatedAt()));
        viewHolder.setText(R.id.tv_year, presenter.getThumbnailUrl());
        viewHolder.setText(R.id.tv_distance, UnitUtils.formatDistance(presenter.getRating(), mContext));
        viewHolder.setText(R.id.tv_description, DialogUtils.fromHtmlNbsp(presenter.getText()));
        viewHolder.setText(R.id.tv_likes_number, presenter.getSubtitle());

        bindVideoClick(viewHolder, presenter);
        bindButtonClick(viewHolder, presenter);
        updateCheckIcon(viewHolder, presenter);
        updateChatIcon(viewHolder, presenter);
        presenter.bindLikeIcon(viewHolder);
        updateLikesVisibility(viewHolder, presenter);
        updateDistance(viewHolder, presenter);
        bindClickListeners(viewHolder, presenter);

    }


    /**
     * A null getRating hides the distance as INVISIBLE, which keeps the row's layout.
     */
    private void updateDistance(BaseViewHolder viewHolder, StoryActionsPresenter presenter) {

        if (presenter.getRating() != null) {
            viewHolder.setText(R.id.tv_distance, UnitUtils.formatDistance(presenter.getRating(), mContext));
            viewHolder.getView(R.id.tv_distance).setVisibility(View.VISIBLE);
        } else
            viewHolder.getView(R.id.tv_distance).setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the check image once any story by this user is in userStories; otherwise it leaves the
     * button's current image.
     */
    final void updateCheckIcon(BaseViewHolder viewHolder, StoryActionsPresenter presenter) {
        if (containsUser(presenter.getStory().getUser().getId()))
            viewHolder.setImageResource(R.id.btn_stories_yo_button, R.drawable.check_button);
    }


    /**
     * Needs both a recorded yo and a non-null getDarled() on the user's embedded data. Because it
     * runs after updateCheckIcon in every bind, it replaces the check image when both conditions
     * hold.
     */
    final void updateChatIcon(BaseViewHolder viewHolder, StoryActionsPresenter presenter) {
        if (containsUser(presenter.getStory().getUser().getId()) && presenter.getStory().getUser().getEmbedded().getDarled() != null)
            viewHolder.setImageResource(R.id.btn_stories_yo_button, R.drawable.chat_icon);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntityBase item) {


        // Matching is by exact class, so a subclass of these item classes, or any other class, is
        // left unbound. The four story classes are cast to StoryActionsPresenter, while
        // StoryAdItem binds its ad into the row's NativeStoryAdView.
        if (item.getClass().equals(TextStoryItem.class))
            convertTextStory(helper, (StoryActionsPresenter) item);
        else if (item.getClass().equals(PictureStoryItem.class))
            convertPictureStory(helper, (StoryActionsPresenter) item);
        else if (item.getClass().equals(TextPictureStoryItem.class))
            convertExpandableStory(helper, (StoryActionsPresenter) item);
        else if (item.getClass().equals(VideoStoryItem.class))
            convertVideoStory(helper, (StoryActionsPresenter) item);
        else if (item.getClass().equals(StoryAdItem.class)) {
            ((StoryAdItem) item).bindAd((NativeStoryAdView) helper.getView(R.id.nativeAdView));
        }

    }


    private void bindPictureClick(final BaseViewHolder viewHolder, final StoryActionsPresenter presenter) {

        viewHolder.getView(R.id.image_description).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the story's pictures starting at index 0; the cast needs an Activity
                // context.
                ProfilePicturesActivity.start((Activity) mContext, presenter.getPictures(), 0);
            }
        });


    }

    private void bindVideoClick(final BaseViewHolder viewHolder, final StoryActionsPresenter presenter) {

        viewHolder.getView(R.id.video_play_button_story).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the video screen with the presenter's video; the cast needs an Activity
                // context.
                ProfileVideoActivity.start((Activity) mContext, presenter.getVideo());
            }
        });


    }


    private void bindButtonClick(final BaseViewHolder viewHolder, final StoryActionsPresenter presenter) {

        viewHolder.getView(R.id.btn_stories_yo_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A pending yo goes to sendYo or sendFirstYo depending on isDarled. A matched user
                // opens the one-to-one chat instead. Any other state does nothing on tap.
                if (presenter.isYoPending()) {

                    if (presenter.isDarled()) {
                        // The button stays disabled until the request completes, which blocks a
                        // second yo.
                        viewHolder.getView(R.id.btn_stories_yo_button).setEnabled(false);
                        presenter.sendYo(mContext, new StoryActionsPresenter.OnActionDone() {
                            @Override
                            public void onCompleted() {
                                // Recording the presenter makes containsUser true for this user;
                                // notifyDataSetChanged then rebinds every row, so this user's
                                // other stories pick up the chat icon too.
                                userStories.add(presenter);
                                updateChatIcon(viewHolder, presenter);
                                viewHolder.getView(R.id.btn_stories_yo_button).setEnabled(true);
                                notifyDataSetChanged();
                            }
                        });
                    } else {
                        viewHolder.getView(R.id.btn_stories_yo_button).setEnabled(false);
                        presenter.sendFirstYo(mContext, new StoryActionsPresenter.OnActionDone() {
                            @Override
                            public void onCompleted() {
                                // Same as the sendYo path, but the icon becomes the check image;
                                // after the rebind, updateChatIcon can still switch it to chat
                                // once darled data is present.
                                userStories.add(presenter);
                                updateCheckIcon(viewHolder, presenter);
                                viewHolder.getView(R.id.btn_stories_yo_button).setEnabled(true);
                                notifyDataSetChanged();
                            }
                        });

                    }
                } else if (presenter.isMatched()) {

                    // Fetches the chat from the one-to-one chat link in the user's darling data
                    // and opens it only after the request succeeds.
                    new ApiRequest<Chat>().execute(AlmeRioApp.getApi().getChat(presenter.getStory().getUser().getEmbedded().getDarling().getLinks().getOneToOneChat().getHref()), new ApiRequest.ApiCallback<Chat>() {
                        @Override
                        public void onSuccess(Chat response) {
                            ChatActivity.start(mContext, response);
                        }
                    }, mContext);


                }
            }
        });


    }


    /**
     * Forgets every recorded yo, so rows bound afterwards no longer get check or chat icons from
     * userStories.
     */
    public void clearCache() {
        userStories.clear();
    }


}
