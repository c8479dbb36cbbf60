/*
 * Adapts a video Story to the item interface of StoryActionsPresenter and prefetches its preview
 * picture. The rendered story text is returned from getText and getLocation returns null, while
 * getName, getImageUrl and getThumbnailUrl yield the mini picture link, nickname and age text.
 * Reporting shows the report_story_option_with_video labels; the tapped index selects the same
 * position in getReportOptions, which uses the video variants of the nudity and invalid kinds, and
 * the choice goes to handleReport.
 */
package app.story.items;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import de.garlania.almerio.api.model.Story;
import de.garlania.almerio.api.model.UserStoryReportType;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import app.core.PictureLoader;
import app.story.StoryActionsPresenter;

public class VideoStoryItem extends StoryActionsPresenter {

    public VideoStoryItem(Story story) {
        super(story);
        // Starts loading the video's preview picture as soon as the item is built.
        PictureLoader.prefetch(getVideoPreviewUrl());
    }

    @Override
    public int getItemType() {
        // The type is the PROFILE_VIDEO ordinal, not a story-specific constant, and moves if that
        // enum is reordered.
        return Story.TypeEnum.PROFILE_VIDEO.ordinal();
    }

    @Override
    public String getName() {
        // A null at any step from user to mini picture throws a NullPointerException.
        return getStory().getUser().getMainPicture().getLinks().getPictureMini().getHref();
    }

    @Override
    public String getLocation() {
        return null;
    }

    @Override
    public Date getCreatedAt() {
        return getStory().getUpdatedAt();
    }

    @Override
    public String getSubtitle() {
        // A null vote count throws here.
        return getStory().getVotesUp().toString();
    }

    @Override
    public String getText() {
        return getStory().getRendered();
    }

    @Override
    public Float getRating() {
        return getStory().getUser().getDistance();
    }

    @Override
    public String getImageUrl() {
        return getStory().getUser().getNickname();
    }

    @Override
    public String getThumbnailUrl() {
        return getStory().getUser().getAge().toString();
    }




    /**
     *
     *
     *
     *                  REPORTING
     */


    @Override
    public void performReport(Context context) {
        final String[] options = context.getResources().getStringArray(R.array.report_story_option_with_video);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setCancelable(true);
        builder.setTitle(context.getResources().getString(R.string.report_story_title));

        // The captured context is reused when the chosen option is reported.
        builder.setItems(options, (dialog, which) -> onReportOptionSelected(context, dialog, which));

        builder.show();
    }


    public ArrayList<StoryActionsPresenter.ReportSelection> getReportOptions() {
        // Dialog positions map directly: which 0 gives VIDEO_NUDITY, 1 VIDEO_INVALID, 2 VIOLENCE,
        // 3 HARASSMENT, 4 SPAM, 5 OTHER. The nudity label is shared with pictures, but the kind
        // sent is the video one.
        return new ArrayList<StoryActionsPresenter.ReportSelection>(Arrays.asList(
                new StoryActionsPresenter.ReportSelection(AlmeRioApp.getContext().getResources().getString(R.string.report_story_nudity), UserStoryReportType.KindEnum.VIDEO_NUDITY),
                new StoryActionsPresenter.ReportSelection(AlmeRioApp.getContext().getResources().getString(R.string.report_story_invalid_video), UserStoryReportType.KindEnum.VIDEO_INVALID),
                new StoryActionsPresenter.ReportSelection(AlmeRioApp.getContext().getResources().getString(R.string.report_story_violence), UserStoryReportType.KindEnum.VIOLENCE),
                new StoryActionsPresenter.ReportSelection(AlmeRioApp.getContext().getResources().getString(R.string.report_story_harassment), UserStoryReportType.KindEnum.HARASSMENT),
                new StoryActionsPresenter.ReportSelection(AlmeRioApp.getContext().getResources().getString(R.string.report_story_spam), UserStoryReportType.KindEnum.SPAM),
                new StoryActionsPresenter.ReportSelection(AlmeRioApp.getContext().getResources().getString(R.string.report_other), UserStoryReportType.KindEnum.OTHER)
        ));
    }

    private void onReportOptionSelected(Context context, DialogInterface dialog, int which) {
        // Indices above 5 throw IndexOutOfBoundsException, so the array must not hold more labels
        // than this list.
        handleReport(getReportOptions().get(which), context);
    }
}
