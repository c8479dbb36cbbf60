/*
 * Runs the first-picture step of onboarding. The picker gets a photo from the camera or gallery,
 * the crop screen trims it to 1:1, the cropped file is compressed, and the bytes are uploaded.
 * Results arrive in two rounds through onActivityResult, first from the picker and then from the
 * crop screen, told apart by request code. A successful upload adds the picture to the session
 * user and continues the flow; closing skips the step.
 */
package de.garlania.almerioV2.ui.optional;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.core.ImageCompressor;
import app.core.ProfilePhotoPicker;
import app.databinding.UploadPictureBinding;
import de.garlania.almerio.api.model.Picture;
import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;
import events.PictureObserver;
import io.reactivex.Observable;
import network.ApiCallBuilder;

/**
 * Onboarding step for the first profile picture: camera or gallery, a square crop, compression
 * and the upload, as on the profile screen.
 */
public class UploadPictureActivity extends BaseActivity {

    /**
     * Holds the URI of the picked photo between the picker's result and the start of the crop.
     */
    private ProfilePhotoPicker photoPicker;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UploadPictureActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UploadPictureBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_picture);
        binding.setActivity(this);
        photoPicker = new ProfilePhotoPicker(this);
    }

    public void onCloseClicked() {
        // false: the optional profile steps still follow.
        OnboardingSteps.next(this, false);
    }

    public void onSelectPictureClicked() {
        photoPicker.showUploadOptions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker gets the result before the checks, so getPhotoUri is current when the crop
        // starts.
        photoPicker.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or crop ends here, with no message.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 3 || requestCode == 4) {
            // 3 is the camera, 4 the gallery; both crop the picture the picker holds.
            CropImage.activity(photoPicker.getPhotoUri())
                    .setCropMenuCropButtonTitle(getString(R.string.btn_upload_title))
                    .setFixAspectRatio(true)
                    .setAspectRatio(1, 1)
                    .setInitialCropWindowPaddingRatio(0.0F)
                    .start(this);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop library's helper reads the cropped image's URI from the result intent.
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();
            // Loading covers both compression and upload; each way it ends (compression error,
            // upload result or upload error) hides it.
            showLoading();
            new ImageCompressor(this, uri).compressUri(new ImageCompressor.Callback() {
                @Override
                public void onSuccess(byte[] bytes) {
                    upload(bytes);
                }

                @Override
                public void onError(Throwable throwable) {
                    // Only a compression failure is reported here; upload errors go to
                    // PictureObserver's onError.
                    hideLoading();
                    Toast.makeText(UploadPictureActivity.this, "The picture could not be processed.", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private void upload(byte[] bytes) {
        // The request is built once and handed to the observer it subscribes, so the observer has
        // the request itself.
        Observable<Picture> request = new ApiCallBuilder<Picture>(AlmeRioApp.getApi().uploadPicture(bytes)).prepare().toPictureRequest();
        request.subscribe(new PictureObserver<Picture>(this, request) {
            @Override
            public void onResult(Picture picture) {
                hideLoading();
                // The new picture is appended to the cached user and saved back, so the session
                // includes it without a refetch.
                User user = AlmeRioApp.getSession().getUser();
                user.getPictures().add(picture);
                AlmeRioApp.getSession().saveUser(user);
                OnboardingSteps.next(UploadPictureActivity.this, false);
            }

            @Override
            public void onError(Throwable error) {
                hideLoading();
                // super handles the error after the spinner is removed.
                super.onError(error);
            }
        });
    }
}
