package de.garlania.almerioV2.ui.main.stories;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractAddNewStoryBinding;
import de.garlania.almerio.api.model.Story;
import de.garlania.almerio.api.request.StoryRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;
import network.ApiRequest;

/**
 * Adds a story. Minimal form for the main screen's "add story": a text story is posted; the picture
 * choice belongs to the stories screens (issue 9), which extend this class.
 */
public class AddNewStoryActivity extends BaseActivity {

    private AbstractAddNewStoryBinding binding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AddNewStoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_story);
        binding.setActivity(this);
        initWindow();
    }

    public void onBackButtonClick() {
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    /** Posts the text as a story and closes; an empty text posts nothing. */
    public void onSubmitButtonClick() {
        String text = binding.storyInput.getText() == null ? "" : binding.storyInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        new ApiRequest<Story>().execute(AlmeRioApp.getApi().uploadStory(new StoryRequest(text)), new ApiRequest.ApiCallback<Story>() {
            @Override
            public void onSuccess(Story story) {
                onBackButtonClick();
            }
        }, this);
    }

    /** The picture of a story is chosen on the stories screens (issue 9). */
    public void onLogoImageClick() {
    }
}
