/*
 * Takes a selfie with the camera app, compresses it and uploads it as a photo for verification. It
 * then reloads the current user, saves it in the session and returns it as JSON under "user" with
 * RESULT_OK. The temp file photoFile is the only state carried across the trip to the camera app.
 * It is kept in the instance state because this activity can be recreated while the camera is in
 * front. The loading view is shown from the camera result until the final success or any error
 * along the way.
 */
package de.garlania.almerioV2.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import de.garlania.almerio.api.model.Picture;
import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;

import java.io.File;
import java.io.IOException;

import app.core.ImageCompressor;
import app.databinding.VerificationPictureBinding;
import events.PictureObserver;
import events.UserObserver;
import io.reactivex.Observable;
import io.reactivex.Single;
import location.CameraPermissionHelper;
import network.ApiCallBuilder;

/**
 * Sends a selfie to verify the profile: the camera takes it, it is compressed and uploaded, and
 * the user as it now stands (verification waiting) goes back to the caller as JSON under "user".
 */
public class VerificationPictureActivity extends BaseActivity {

    /**
     * The request code for the camera intent; onActivityResult ignores results with any other
     * code.
     */
    private static final int REQUEST_CAPTURE = 1;

    private File photoFile;

    public static void launch(Activity activity) {
        activity.startActivityForResult(new Intent(activity, VerificationPictureActivity.class), 5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VerificationPictureBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_verification_picture);
        binding.setActivity(this);
        // This restores the path saved in onSaveInstanceState. Without it, a recreated activity
        // would have no photoFile when the camera result arrives.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The path is saved only once a capture has been started.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    public void onCloseButtonClick() {
        finish();
    }

    public void onActionButtonClick() {
        CameraPermissionHelper.requestCamera(this, () -> {
            try {
                // createTempFile adds a random part between "VERIFY_" and ".jpg", so each capture
                // gets its own file in the app's external pictures folder.
                photoFile = File.createTempFile("VERIFY_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            } catch (IOException e) {
                // If the file cannot be created, the error message is shown and the camera is not
                // opened.
                Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app receives a content Uri from FileProvider rather than the file path.
            // The authority string must match the provider declared in the manifest.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "de.garlania.yocutiegoogle.provider", photoFile));
            startActivityForResult(intent, REQUEST_CAPTURE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the screen as it is and shows no loading view.
        if (requestCode != REQUEST_CAPTURE || resultCode != RESULT_OK) {
            return;
        }
        showLoading();
        new ImageCompressor(this, Uri.fromFile(photoFile)).compressUri(new ImageCompressor.Callback() {
            @Override
            public void onSuccess(byte[] bytes) {
                upload(bytes);
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                Toast.makeText(VerificationPictureActivity.this, throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void upload(byte[] bytes) {
        Observable<Picture> request = new ApiCallBuilder<>(AlmeRioApp.getApi().uploadPhoto(bytes)).prepare().toPictureRequest();
        request.subscribe(new PictureObserver<Picture>(this, request) {
            @Override
            public void onResult(Picture picture) {
                // After the upload, the user is loaded again rather than changed locally, so the
                // result carries the server's current state.
                returnUser();
            }

            @Override
            public void onError(Throwable error) {
                hideLoading();
                super.onError(error);
            }
        });
    }

    private void returnUser() {
        Single<User> request = new ApiCallBuilder<>(AlmeRioApp.getApi().getCurrentUser()).prepare().toRequest();
        request.subscribe(new UserObserver<User>(this, request) {
            @Override
            public void onSuccess(User user) {
                hideLoading();
                // The user is stored in the session before the result is set, so the session and
                // the caller see the same user.
                AlmeRioApp.getSession().saveUser(user);
                setResult(RESULT_OK, new Intent().putExtra("user", new Gson().toJson(user)));
                finish();
            }

            @Override
            public void onError(Throwable error) {
                hideLoading();
                super.onError(error);
            }
        });
    }
}
