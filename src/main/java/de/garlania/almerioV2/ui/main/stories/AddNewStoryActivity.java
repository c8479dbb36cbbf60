/*
 * Lets the user write a story from typed text, a picture or both, and posts it. The picture
 * arrives through onActivityResult from ProfilePhotoPicker and is compressed into the picture
 * field, which also drives the preview. onSubmitButtonClick reads that field and the trimmed text
 * to pick one of three StoryRequest forms. A successful upload closes the screen through
 * onBackButtonClick, so both ways out share the slide-down animation.
 */
package de.garlania.almerioV2.ui.main.stories;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import java.io.IOException;
import java.io.InputStream;

import app.core.ImageCompressor;
import app.core.ProfilePhotoPicker;
import app.databinding.AbstractAddNewStoryBinding;
import de.garlania.almerio.api.model.Story;
import de.garlania.almerio.api.request.StoryRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;
import network.ApiRequest;

/**
 * Adds a story: a text, a picture (from the camera or the gallery) or both.
 */
public class AddNewStoryActivity extends BaseActivity {

    private AbstractAddNewStoryBinding binding;
    private ProfilePhotoPicker photoPicker;
    /**
     * Compressed bytes of the chosen picture. It stays null until a picture loads, and is set back
     * to null when a load fails. Whether it is null decides if the request carries a picture.
     */
    private byte[] picture;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AddNewStoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_story);
        binding.setActivity(this);
        photoPicker = new ProfilePhotoPicker(this);
        initWindow();
    }

    public void onBackButtonClick() {
        finish();
        // Comes right after finish() so this closing animation replaces the default one.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    /** Posts the text, the picture or both as a story and closes; with neither nothing is posted. */
    public void onSubmitButtonClick() {
        // The text is trimmed, so input of only spaces counts as empty. For example, "   " with no
        // picture returns at the check below and nothing is sent.
        String text = binding.storyInput.getText() == null ? "" : binding.storyInput.getText().toString().trim();
        StoryRequest request;
        if (picture == null) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            request = new StoryRequest(text);
        } else {
            // With a picture present, empty text gives a picture-only request; otherwise text and
            // picture go together.
            request = TextUtils.isEmpty(text) ? new StoryRequest(picture) : new StoryRequest(text, picture);
        }
        new ApiRequest<Story>().execute(AlmeRioApp.getApi().uploadStory(request), new ApiRequest.ApiCallback<Story>() {
            @Override
            public void onSuccess(Story story) {
                // Only the success callback here closes the screen.
                onBackButtonClick();
            }
        }, this);
    }

    /** Chooses the story's picture from the camera or the gallery. */
    public void onLogoImageClick() {
        photoPicker.showUploadOptions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker gets the result first, so getPhotoUri returns the photo just taken or chosen.
        photoPicker.onActivityResult(requestCode, resultCode, data);
        Uri uri = photoPicker.getPhotoUri();
        // A cancelled pick, or one with no URI, leaves any earlier picture in place.
        if (resultCode != RESULT_OK || uri == null) {
            return;
        }
        // try-with-resources closes the stream whether reading succeeds or throws.
        try (InputStream stream = getContentResolver().openInputStream(uri)) {
            picture = new ImageCompressor(this, uri).readStream(stream);
            binding.photoImage.setImageBitmap(BitmapFactory.decodeByteArray(picture, 0, picture.length));
        } catch (IOException e) {
            // Clearing the field means a later submit won't send an earlier picture, even though
            // the preview may still show it.
            picture = null;
            Toast.makeText(this, "The picture could not be loaded.", Toast.LENGTH_SHORT).show();
        }
    }
}
