/*
 * Presents one story in a list and runs the actions a user can take on it: liking, unliking,
 * sending a yo, deleting and reporting. Each network action goes through ApiRequest with a link
 * taken from the story. The like, unlike, delete and yo calls signal success through OnActionDone
 * so the caller can react. View binders read the same state: the like icon follows the embedded
 * user vote, and the action button follows the author's embedded darling data and whether the
 * story is the session user's own. Subclasses supply the display fields and performReport, and
 * handleReport turns a ReportSelection into a report screen or a report request.
 */
package app.story;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import app.core.Analytics;
import app.core.DialogParams;
import app.core.DialogUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import config.AdConfig;

import de.garlania.almerio.api.model.Darling;
import de.garlania.almerio.api.model.Picture;
import de.garlania.almerio.api.model.Story;
import de.garlania.almerio.api.model.UserStoryReportType;
import de.garlania.almerio.api.model.Video;
import de.garlania.almerio.api.model.Vote;
import de.garlania.almerio.api.request.UserReportRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.main.MatchActivity;
import de.garlania.almerioV2.ui.main.stories.ReportOtherStoryActivity;
import de.garlania.almerioV2.ui.main.stories.StoryLikesActivity;
import de.garlania.almerioV2.ui.profile.view.ProfileViewActivity;
import de.garlania.yocutiegoogle.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.google.gson.internal.LinkedTreeMap;

import network.ApiRequest;

import retrofit2.Response;

/**
 * Holds one Story for its whole life, and every action and binder reads or changes that same
 * instance, so a vote stored here shows on the next bind.
 */
public abstract class StoryActionsPresenter extends MultiItemEntityBase {
    /**
     * Profile-attribute story types that isTypeSupported accepts only on the session user's own
     * stories.
     */
    private Story.TypeEnum[] storyTypes = {Story.TypeEnum.PROFILE_HEIGHT, Story.TypeEnum.PROFILE_ALCOHOL, Story.TypeEnum.PROFILE_HEREFOR, Story.TypeEnum.PROFILE_BODYTYPE, Story.TypeEnum.PROFILE_CHILDREN, Story.TypeEnum.PROFILE_CIGARETTES, Story.TypeEnum.PROFILE_ANIMALLOVER};
    private Story story;

    public StoryActionsPresenter(Story story) {
        this.story = story;
    }

    /**
     * While the session still flags the report instruction, the first report shows the explanatory
     * dialog and clears the flag straight away, so the dialog appears once even if the user
     * cancels; later reports go directly to performReport.
     */
    private void requestReport(final Context context) {

        if (AlmeRioApp.getSession().isReportInstruction()) {
            showReportDialog(context);
            AlmeRioApp.getSession().hideReportInstruction();
        } else {
            performReport(context);
        }

    }

    /**
     * Sends the selection's kind value to the story's report link; success shows a toast, and only
     * an onSuccess handler is given here.
     */
    private void reportStory(ReportSelection reportSelection, final Context context) {

        UserReportRequest userReportRequest = new UserReportRequest(reportSelection.kind.getValue());

        new ApiRequest<Response<Void>>()
                .execute(
                        AlmeRioApp.getApi().reportStory(story.getLinks().getReport().getHref(), userReportRequest),
                        new ApiRequest.ApiCallback<Response<Void>>() {

                            @Override
                            public void onSuccess(final Response<Void> response) {
                                DialogUtils.showToast(context, R.string.report_story_success, false);
                            }
                        },
                        context);
    }

    /**
     * Deletes the vote through the vote's own self link, so a user vote must be present. On
     * success the embedded vote is cleared, which makes setLikeIcon and bindLikeIcon show the gray
     * heart on the next bind.
     */
    public void unlikeStory(Context context, final OnActionDone onActionDone) {
        // remove like vote on story
        new ApiRequest<Response<Void>>()
                .execute(
                        AlmeRioApp.getApi().removeLink(story.getEmbedded().getUserVote().getLinks().getSelf().getHref()),
                        new ApiRequest.ApiCallback<Response<Void>>() {

                            @Override
                            public void onSuccess(final Response<Void> response) {
                                // log event
                                Analytics.getInstance().logEvent(R.string.event_story_unlike);
                                // delete user vote
                                story.getEmbedded().setUserVote(null);
                                onActionDone.onCompleted();
                            }
                        },
                        context);
    }

    /**
     * Requests the story's vote link and stores the returned Vote as the user vote, which turns
     * the heart red on the next bind. The empty onFailure leaves the story unchanged and does not
     * call onActionDone.
     */
    public void likeStory(Context context, final OnActionDone onActionDone) {
        // like story
        new ApiRequest<Vote>()
                .sendVote(
                        AlmeRioApp.getApi().getVote(story.getLinks().getVote().getHref()),
                        new ApiRequest.ApiVoteCallback<Vote>() {

                            @Override
                            public void onSuccess(final Vote vote, voting.VoteDetails qualification) {
                                // log event
                                Analytics.getInstance().logEvent(R.string.event_story_like);
                                // remember user vote
                                story.getEmbedded().setUserVote(vote);
                                onActionDone.onCompleted();
                            }

                            @Override
                            public void onFailure() {
                            }
                        },
                        context);
    }

    /**
     * Uses the story parameter, not the field, to choose the format: text stories show the text
     * trimmed, and every other type is parsed as HTML.
     */
    public void setStoryText(TextView storyText, String text, Story story) {
        if (isTextStory(story)) {
            storyText.setText(text.trim());
        } else {
            storyText.setText(Html.fromHtml(text));
        }
    }

    /**
     * Compares the enum value strings, so a type counts as text when its value matches STORY_TEXT
     * or STORY_TEXT_AND_PICTURE.
     */
    private boolean isTextStory(Story story) {
        return (story.getType().getValue().equals(Story.TypeEnum.STORY_TEXT_AND_PICTURE.getValue()) || story.getType().getValue().equals(Story.TypeEnum.STORY_TEXT.getValue()));
    }

    /**
     * The view must be an ImageView or the cast throws; with no user vote it gets the gray heart,
     * and with any vote the red one.
     */
    public void setLikeIcon(View view) {
        if (story.getEmbedded().getUserVote() == null) {
            Picasso.get().load(R.drawable.icon_stories_heart_gray).into((ImageView)view);
        } else {
            Picasso.get().load(R.drawable.icon_stories_heart_red).into((ImageView)view);
        }
    }

    /**
     * The OTHER kind opens the free-text report screen with the report link and needs an Activity
     * context; every other kind is sent at once by reportStory.
     */
    protected void handleReport(ReportSelection reportSelection, Context context) {
        if (reportSelection.kind == UserStoryReportType.KindEnum.OTHER) {
            ReportOtherStoryActivity.start((Activity)context, story.getLinks().getReport().getHref());
        } else {
            reportStory(reportSelection, context);
        }
    }

    /**
     * Own stories get the delete menu and others get the report menu; the listener handles delete,
     * report and likes items from either menu and returns true for every click.
     */
    public void showStoryMenu(final Context context, View view, final OnActionDone onActionDone) {

        PopupMenu popup = new PopupMenu(context, view);

        if (isOwnStory()) {
            popup.getMenuInflater().inflate(R.menu.story_delete_menu, popup.getMenu());
        } else {
            popup.getMenuInflater().inflate(R.menu.story_report_menu, popup.getMenu());
        }

        popup.show();

        popup.setOnMenuItemClickListener(
                new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int itemId = item.getItemId();

                        if (itemId == R.id.deleteStory) {
                            deleteStory(context, onActionDone);
                        } else if (itemId == R.id.reportStory) {
                            requestReport(context);
                        } else if (itemId == R.id.storyLikes) {
                            Analytics.getInstance().logEventWithOrigin(R.string.event_story_likes_view, R.string.event_origin_stories);
                            StoryLikesActivity.start(context, context.getResources().getString(R.string.story_likes_title), story);
                        }

                        return true;
                    }
                });
    }

    /**
     * The expression reduces to "not a profile type, or own story". For example, PROFILE_HEIGHT on
     * another user's story gives false, the same type on one's own story gives true, and
     * STORY_TEXT gives true either way.
     */
    public Boolean isTypeSupported() {
        Story.TypeEnum storyType = Story.TypeEnum.fromValue(getStory().getType().getValue());
        // profile attribute stories are only supported for the own user
        return !(Arrays.asList(storyTypes).contains(storyType) && ((!Arrays.asList(storyTypes).contains(storyType)) || (!isOwnStory())));
    }

    /**
     * Called by requestReport directly, or by the report dialog's positive button on the first
     * report.
     */
    public abstract void performReport(Context context);

    public abstract String getName();

    public abstract String getLocation();

    public abstract String getText();

    public abstract String getImageUrl();

    public abstract String getThumbnailUrl();

    public abstract String getSubtitle();

    public abstract Date getCreatedAt();

    public abstract Float getRating();

    public Story getStory() {
        return story;
    }

    /** The story's text: the server's rendered HTML as plain text, which setStoryText shows trimmed. */
    public String getStoryDescription() {
        return DialogUtils.fromHtml(story.getRendered()).toString();
    }

    /**
     * Applies the same rule as setLikeIcon, but finds the image in the row by
     * R.id.image_like_stories.
     */
    public void bindLikeIcon(BaseViewHolder helper) {

        if (story.getEmbedded().getUserVote() != null) {
            Picasso
                    .get()
                    .load(R.drawable.icon_stories_heart_red)
                    .into((ImageView)helper.getView(R.id.image_like_stories));
        } else {
            Picasso
                    .get()
                    .load(R.drawable.icon_stories_heart_gray)
                    .into((ImageView)helper.getView(R.id.image_like_stories));
        }
    }

    /**
     * Checks run in a fixed order and the first match wins. A pending yo shows yo_back when the
     * author's embedded darled entry exists, and otherwise shows the heart or plain yo icon
     * according to AdConfig. A match comes next and shows chat. The user's own story hides the
     * button but keeps its space. Any other case shows the check button.
     */
    public void bindActionButton(ImageButton actionButton) {

        if (isYoPending()) {
            if (isDarled()) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setImageResource(R.drawable.yo_back);
            } else {
                actionButton.setVisibility(View.VISIBLE);
                if (AdConfig.useHeartIcon()) {
                    actionButton.setImageResource(R.drawable.yo_active_heart);
                } else {
                    actionButton.setImageResource(R.drawable.yo_active);
                }
            }
        } else if (isMatched()) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setImageResource(R.drawable.chat_icon);
        } else if (story.getUser().getId().equals(AlmeRioApp.getSession().getUser().getId())) {
            actionButton.setVisibility(View.INVISIBLE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setImageResource(R.drawable.check_button);

        }
        // The button's word shows only with it.
        ((View) actionButton.getParent()).findViewById(R.id.storyYoLabel).setVisibility(actionButton.getVisibility());
    }

    /**
     * Posts a yo to the author's yo link. When the returned Darling has a match time, the match
     * screen opens and onActionDone fires; otherwise the author's profile opens and the callback
     * is not called.
     */
    public void sendYo(final Context context, final OnActionDone onActionDone) {
        // yo darling
        new ApiRequest<Darling>()
                .execute(
                        AlmeRioApp.getApi().getMatch(story.getUser().getLinks().getYo().getHref()),
                        new ApiRequest.ApiCallback<Darling>() {

                            @Override
                            public void onSuccess(final Darling darling) {

                                Analytics.getInstance().logEventWithOrigin(R.string.event_yo, R.string.event_origin_stories);

                                if (darling.getMatchedAt() != null) {
                                    MatchActivity.start((Activity)context, darling);
                                    onActionDone.onCompleted();
                                } else {
                                    ProfileViewActivity.start((Activity)context, darling.getDarling(), R.string.title_cuties, darling);
                                }

                            }
                        },
                        context);
    }

    public void deleteStory(final Context context, final OnActionDone onActionDone) {
        new ApiRequest<Response<Void>>()
                .execute(
                        AlmeRioApp.getApi().deleteResource(story.getLinks().getSelf().getHref()),
                        new ApiRequest.ApiCallback<Response<Void>>() {

                            @Override
                            public void onSuccess(final Response<Void> response) {
                                DialogUtils.showToastText(context, context.getResources().getString(R.string.story_delete), false);
                                onActionDone.onCompleted();
                            }
                        },
                        context);
    }

    /**
     * The attachment is read as a single picture by converting the JSON map through a Gson tree
     * into the typed model. Returns at most one element, or null when there is no attachment.
     */
    public List<Picture> getPictures() {

        if (story.getAttachment() != null) {
            if (story.getAttachment() != null) {
                // The attachment must be Gson's LinkedTreeMap, the form an untyped JSON object
                // takes, or the cast throws ClassCastException.
                LinkedTreeMap pictures = (LinkedTreeMap)story.getAttachment();
                // Serialising the map back into a JsonObject and reading that as Picture turns the
                // loose map into the typed model.
                JsonObject jsonElement = new Gson().toJsonTree(pictures).getAsJsonObject();
                Picture currentImage = new Gson().fromJson(jsonElement, Picture.class);
                List<Picture> currentImages = new ArrayList<>();
                currentImages.add(currentImage);
                return currentImages;
            }
        }
        return null;
    }

    /**
     * Reads the attachment as a Picture and returns its medium picture link, or null when there is
     * no attachment.
     */
    public String getPictureUrl() {
        String imageUrl = null;
        if (story.getAttachment() != null) {
            if (story.getAttachment() != null) {
                LinkedTreeMap pictures = (LinkedTreeMap)story.getAttachment();
                JsonObject jsonElement = new Gson().toJsonTree(pictures).getAsJsonObject();
                Picture currentImage = new Gson().fromJson(jsonElement, Picture.class);
                if (currentImage != null) {
                    imageUrl = currentImage.getLinks().getPictureMedium().getHref();
                }
            }
        }

        return imageUrl;
    }

    /**
     * Uses the same conversion as getPictureUrl, but reads the attachment as a Video and returns
     * its preview link, or null when there is no attachment.
     */
    public String getVideoPreviewUrl() {

        String videoUrl = null;
        if (story.getAttachment() != null) {
            if (story.getAttachment() != null) {
                LinkedTreeMap videos = (LinkedTreeMap)story.getAttachment();
                JsonObject jsonElement = new Gson().toJsonTree(videos).getAsJsonObject();
                Video currentVideo = new Gson().fromJson(jsonElement, Video.class);

                if (currentVideo != null) {
                    videoUrl = currentVideo.getLinks().getPreview().getHref();
                }
            }
        }

        return videoUrl;
    }

    /**
     * Returns the whole attachment as a Video, or null when there is none.
     */
    public Video getVideo() {

        if (story.getAttachment() != null) {
            if (story.getAttachment() != null) {
                LinkedTreeMap videos = (LinkedTreeMap)story.getAttachment();
                JsonObject jsonElement = new Gson().toJsonTree(videos).getAsJsonObject();
                return new Gson().fromJson(jsonElement, Video.class);
            }
        }
        return null;
    }

    /**
     * Sends the same yo request as sendYo, but opens no screen and calls onActionDone on every
     * success, whether or not a match resulted.
     */
    public void sendFirstYo(final Context context, final OnActionDone onActionDone) {
        // first yo to the author, who has sent none: the row shows it as sent
        new ApiRequest<Darling>()
                .execute(
                        AlmeRioApp.getApi().getMatch(story.getUser().getLinks().getYo().getHref()),
                        new ApiRequest.ApiCallback<Darling>() {

                            @Override
                            public void onSuccess(final Darling darling) {

                                Analytics.getInstance().logEventWithOrigin(R.string.event_yo, R.string.event_origin_stories);

                                onActionDone.onCompleted();
                            }
                        },
                        context);
    }

    /**
     * True when the author's embedded data is present but carries no darling; absent embedded data
     * gives false.
     */
    public boolean isYoPending() {
        return (story.getUser().getEmbedded() != null && story.getUser().getEmbedded().getDarling() == null);
    }

    /**
     * True when the embedded darling has a match time; bindActionButton asks this only after
     * isYoPending returned false.
     */
    public boolean isMatched() {
        return (story.getUser().getEmbedded() != null && story.getUser().getEmbedded().getDarling().getMatchedAt() != null);
    }

    /**
     * Confirming runs performReport, and dismissing sends no report; requestReport has already
     * cleared the instruction flag by then.
     */
    private void showReportDialog(final Context context) {

        DialogParams params = new DialogParams(context, R.string.report_message, true);
        android.content.DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                performReport(context);
            }
        };

        DialogUtils.showAlertWithPositive(params, listener);
    }

    /**
     * Compares the author's id with the session user's id using equals.
     */
    public Boolean isOwnStory() {
        return getStory().getUser().getId().equals(AlmeRioApp.getSession().getUser().getId());
    }

    /**
     * Reads the author's embedded data with no null check; bindActionButton calls it only after
     * isYoPending found that data present.
     */
    public boolean isDarled() {
        return (story.getUser().getEmbedded().getDarled() != null);
    }

    /**
     * Pairs a report kind with its text, and handleReport reads only the kind. As an inner class
     * it is created through a presenter instance.
     */
    public class ReportSelection {

        UserStoryReportType.KindEnum kind;
        String text;

        public ReportSelection(String text, UserStoryReportType.KindEnum kind) {
            this.text = text;
            this.kind = kind;
        }
    }

    /**
     * Called after a like, unlike, delete or first yo succeeds, and after a yo that produced a
     * match, so the caller can react.
     */
    public interface OnActionDone {

        void onCompleted();
    }
}
