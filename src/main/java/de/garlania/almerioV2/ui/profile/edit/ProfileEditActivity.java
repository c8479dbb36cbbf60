/*
 * Edit screen for the signed-in user's profile. It binds the session user at once, then fetches
 * the current user from the API and redraws every section. Header views and navigators call back
 * into this activity, which switches one shared recycler view between the info, image and video
 * adapters. Edits happen in other screens, and their results come back through onActivityResult.
 * New videos arrive over EventBus as VideoEvent while the activity is registered, between onCreate
 * and onDestroy.
 */
package de.garlania.almerioV2.ui.profile.edit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.garlania.almerio.api.model.Picture;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.model.Video;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.adapters.profile.edit.ProfileEditImagesAdapter;
import de.garlania.almerioV2.ui.adapters.profile.edit.ProfileEditInfoAdapter;
import de.garlania.almerioV2.ui.adapters.profile.edit.ProfileEditVideosAdapter;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.almerioV2.ui.profile.ProfilePicturesSectionActivity;
import de.garlania.almerioV2.ui.profile.VideoRecordingActivity;
import de.garlania.almerioV2.ui.profile.view.ProfileViewActivity;
import de.garlania.almerioV2.ui.settings.SettingsActivity;
import de.garlania.almerioV2.ui.views.profile.single.ProfilePremiumView;
import de.garlania.almerioV2.ui.views.profile.single.ProfileVerificationInProcessView;
import de.garlania.almerioV2.ui.views.profile.single.ProfileVerificationView;
import de.garlania.yocutiegoogle.R;

import app.core.Analytics;
import app.core.ImageCompressor;
import app.core.ProfilePhotoPicker;
import app.databinding.UserProfileBinding;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import profileinfo.ProfileInfoBuilder;

import navigation.ProfileInfoCallback;
import navigation.ProfileStatusCallback;

import org.greenrobot.eventbus.ThreadMode;

import network.ApiCallBuilder;
import de.garlania.almerioV2.ui.profile.ProfileVerificationStatus;

import location.CameraPermissionHelper;

import media.PictureSource;
import media.PictureVideoCallback;
import media.ProfileEditNavigator;

import de.garlania.almerioV2.utils.rx.ViewState;
import org.greenrobot.eventbus.EventBus;
import events.PictureObserver;
import events.UserObserver;

import org.greenrobot.eventbus.Subscribe;

/**
 * Profile editing screen for the signed-in user. It shows the cached session user at once, then
 * refreshes from the API. Results arrive by request code: 1 is an info field, 2 the nickname, 3
 * and 4 a photo to crop, 203 the crop result, 5 the updated user as JSON, and 6 a saved picture
 * order.
 */
public class ProfileEditActivity extends BaseActivity implements
        ProfileInfoCallback, ProfileStatusCallback, PictureVideoCallback, ProfileEditNavigator {

    private UserProfileBinding binding;
    private ProfileEditInfoAdapter infoAdapter;
    private ProfileEditImagesAdapter imagesAdapter;
    private ProfileEditVideosAdapter videosAdapter;
    /**
     * User currently on screen; only setUser replaces it, so this field and the data binding stay
     * in step.
     */
    private User user;
    /**
     * Runs the photo pick or capture flow and supplies the photo URI that is handed to the cropper
     * for request codes 3 and 4.
     */
    private ProfilePhotoPicker mediaPicker;

    /**
     * Appends an uploaded picture with its local URI, so it shows without refetching the user.
     */
    private void addPicture(Picture picture, Uri uri) {
        imagesAdapter.addPicture(picture, uri);
        imagesAdapter.notifyDataSetChanged();
    }

    private void addVideo(Video video) {
        videosAdapter.addVideo(video);
        videosAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the current user from the API. On success the user is saved to the session, bound and
     * every section redrawn. The loading indicator is hidden on both success and error, so each
     * showLoading here is matched by a hide.
     */
    private void fetchUser() {
        showLoading();
        Single request = new ApiCallBuilder<>(AlmeRioApp.getApi().getCurrentUser()).prepare().toRequest();
        request.subscribe(new UserObserver<User>(this, request) {
            @Override
            public void onSuccess(User user) {
                super.onSuccess(user);
                // Saved before the redraw so later reads of the session user, such as
                // openMyProfile and the nickname result, see the fresh data.
                AlmeRioApp.getSession().saveUser(user);
                setUser(user);
                refreshProfile();
                hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoading();
            }
        });
    }

    /**
     * Starts the screen without expecting a result.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ProfileEditActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Redraws all sections from the user field. The verification header must run before the
     * premium header because it removes every header first; in the other order, the premium view
     * would be removed again.
     */
    private void refreshProfile() {
        binding.topView.bindUser(user);
        refreshVerificationHeader();
        refreshInfo();
        refreshPremiumHeader();
        refreshImages();
        refreshVideos();
    }

    /**
     * Rebuilds the info rows from the current user and replaces the adapter's data.
     */
    private void refreshInfo() {
        ProfileInfoBuilder builder = new ProfileInfoBuilder(user, this);
        infoAdapter.replaceData(builder.build());
        infoAdapter.notifyDataSetChanged();
    }

    private void refreshImages() {
        imagesAdapter.setPictures(user.getPictures());
        imagesAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the premium promotion view for non-premium sessions. It removes nothing itself, so it
     * relies on refreshVerificationHeader having just cleared the headers.
     */
    private void refreshPremiumHeader() {
        infoAdapter.notifyDataSetChanged();
        if (!AlmeRioApp.getSession().isPremiumUser()) {
            infoAdapter.addHeaderView(new ProfilePremiumView(this), 0);
        }
    }

    /**
     * Clears all header views. It then adds the verification prompt for UNVERIFIED, or the
     * in-process view for WAITING; any other status leaves no verification header.
     */
    private void refreshVerificationHeader() {
        infoAdapter.removeAllHeaderView();
        infoAdapter.notifyDataSetChanged();
        switch (ProfileVerificationStatus.fromUser(user)) {
            case UNVERIFIED:
                infoAdapter.addHeaderView(new ProfileVerificationView(this), 0);
                break;
            case WAITING:
                infoAdapter.addHeaderView(new ProfileVerificationInProcessView(this), 0);
                break;
            default:
                break;
        }
    }

    private void refreshVideos() {
        videosAdapter.setVideo(user.getVideo());
        videosAdapter.notifyDataSetChanged();
    }

    private void setUser(User user) {
        this.user = user;
        binding.setUser(user);
    }

    /**
     * Uploads the compressed picture bytes. The loading indicator shown by the crop result is
     * hidden here, on result or on error. On a result, the upload is logged and the picture is
     * added with the cropped file's URI.
     */
    private void uploadPicture(byte[] bytes, final Uri uri) {
        Observable request = new ApiCallBuilder<>(AlmeRioApp.getApi().uploadPicture(bytes)).prepare().toPictureRequest();
        request.subscribe(new PictureObserver<Picture>(this, request) {
            @Override
            public void onResult(Picture picture) {
                super.onResult(picture);
                Analytics.getInstance().logEvent(R.string.event_picture_upload);
                hideLoading();
                addPicture(picture, uri);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoading();
            }
        });
    }

    @Override
    public void showVideos() {
        // The video and image tabs share one recycler view; each tab swaps its own layout and
        // adapter in.
        setupMediaList(binding.recyclerView);
        binding.recyclerView.setAdapter(videosAdapter);
    }

    @Override
    public void showPictures(PictureSource source, List<Picture> pictures) {
        binding.topView.setPicture(source, pictures);
        binding.topNavigationView.setTransparentView();
    }

    @Override
    public void onCloseRequested() {
        // Posted before finishing so a screen that shows the top user icon can redraw it;
        // onBackPressed does the same.
        EventBus.getDefault().post(ViewState.OnTopUserIconShouldRefresh);
        finish();
    }

    @Override
    public void showRedStatus() {
        binding.topView.clearVerification();
        binding.topNavigationView.setRedView();
    }

    @Override
    public void openMyProfile() {
        ProfileViewActivity.launch(this, AlmeRioApp.getSession().getUser(), R.string.title_my_profile);
        Analytics.getInstance().logEvent(R.string.event_my_profile_view);
    }

    @Override
    public void showInfo() {
        // Unlike the media tabs, the info tab rebuilds its rows each time it is shown.
        setupInfoList(binding.recyclerView);
        binding.recyclerView.setAdapter(infoAdapter);
        refreshInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker sees every result first, including cancelled ones. The switch below handles
        // RESULT_OK, and also the error result of the crop screen.
        mediaPicker.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK || (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
                && resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)) {
            switch (requestCode) {
                case 1:
                {
                    // Edited info field from the single or multi line edit screen
                    int position = data.getIntExtra("position", 0);
                    String value = data.getStringExtra("value");
                    // The position is the one the edit screen received at launch, so the value
                    // lands in the row that opened it; a missing extra falls back to row 0.
                    infoAdapter.updateValue(position, value);
                    break;
                }
                case 2:
                {
                    // Edited nickname
                    String name = data.getStringExtra("value");
                    // The top view is rebound to the session user before the new name is written
                    // over it.
                    binding.topView.setUser(AlmeRioApp.getSession().getUser());
                    binding.topView.updateField(name);
                    break;
                }
                case 3:
                {
                    // Crops the picked photo to a fixed square, with the crop window starting at
                    // the full image; the crop screen answers with
                    // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity(mediaPicker.getPhotoUri())
                            .setCropMenuCropButtonTitle(getString(R.string.btn_upload_title))
                            .setFixAspectRatio(true)
                            .setAspectRatio(1, 1)
                            .setInitialCropWindowPaddingRatio(0.0F)
                            .start(this);
                    break;
                }
                case 4: {
                    // Same square crop as request code 3.
                    CropImage.activity(mediaPicker.getPhotoUri())
                            .setCropMenuCropButtonTitle(getString(R.string.btn_upload_title))
                            .setFixAspectRatio(true)
                            .setAspectRatio(1, 1)
                            .setInitialCropWindowPaddingRatio(0.0F)
                            .start(this);
                    break;
                }
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: {
                    // Result of the crop screen
                    CropImageView.CropResult result = CropImage.getActivityResult(data);
                    // Loading stays visible through compression and upload; only the compressor
                    // error path or the upload observer hides it.
                    if (resultCode == RESULT_OK) {
                        showLoading();
                        final Uri uri = result.getUri();
                        new ImageCompressor(this, uri).compressUri(new ImageCompressor.Callback() {
                            @Override
                            public void onSuccess(byte[] bytes) {
                                uploadPicture(bytes, uri);
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoading();
                                Toast.makeText(ProfileEditActivity.this, "The picture could not be processed.", Toast.LENGTH_LONG).show();
                            }
                        });
                    } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        // On the error result, the crop error's message is shown and nothing is
                        // uploaded.
                        Toast.makeText(this, result.getError().getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                case 5: {
                    // The whole user comes back serialized as JSON in the "user" extra. The
                    // verification header is refreshed from it, then the premium header it cleared.
                    String userJson = data.getStringExtra("user");
                    // Gson rebuilds the User from the extra. setUser binds it, but only the two
                    // headers are refreshed here, not the info, image or video sections.
                    User user = new Gson().fromJson(userJson, User.class);
                    setUser(user);
                    refreshVerificationHeader();
                    refreshPremiumHeader();
                    break;
                }
                // Nothing is reordered locally; fetchUser redraws every section, images included.
                case ProfilePicturesSectionActivity.REQUEST_REORDER:
                    // The pictures in the order the server now holds.
                    fetchUser();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(ViewState.OnTopUserIconShouldRefresh);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else so VideoEvent posts reach this activity for its whole
        // life; onDestroy unregisters.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        binding.topView.setNavigator(this);
        binding.profileTabView.setNavigator(this);
        binding.topNavigationView.setNavigator(this);
        // Created before any result can arrive, since onActivityResult calls the picker for every
        // request code.
        mediaPicker = new ProfilePhotoPicker(this);
        prepareScreen();
        // The adapters and the cached user must exist before showInfo, which builds rows from the
        // user into infoAdapter.
        infoAdapter = new ProfileEditInfoAdapter();
        imagesAdapter = new ProfileEditImagesAdapter(this);
        videosAdapter = new ProfileEditVideosAdapter(this);
        setUser(AlmeRioApp.getSession().getUser());
        showInfo();
        // The cached user is already on screen; this fetch replaces it and redraws everything.
        fetchUser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showImages() {
        setupMediaList(binding.recyclerView);
        binding.recyclerView.setAdapter(imagesAdapter);
    }

    @Override
    public void openSettings() {
        SettingsActivity.launch(this);
    }

    @Override
    public void openGallery() {
        // Gallery and camera both open the same picker options.
        mediaPicker.showUploadOptions();
    }

    @Override
    public void recordVideo() {
        // The recording screen opens only from the granted callback.
        CameraPermissionHelper.request(this, new CameraPermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                VideoRecordingActivity.launch(ProfileEditActivity.this);
            }
        });
    }

    @Override
    public void addPictures(List<Picture> pictures) {
        binding.topView.addPictures(pictures);
    }

    @Override
    public void showVideo(Video video) {
        binding.topView.addVideo(video);
    }

    /**
     * Delivered on the main thread, so the videos adapter is changed there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoEvent event) {
        addVideo(event.video);
    }

    @Override
    public void showPicture(Picture picture) {
        binding.topView.displayPicture(picture);
    }

    @Override
    public void openCamera() {
        mediaPicker.showUploadOptions();
    }

    /**
     * EventBus message that carries a new video. The outer class reads the private field directly,
     * which Java allows for a nested class.
     */
    public static class VideoEvent {

        private Video video;

        public VideoEvent(Video video) {
            this.video = video;
        }
    }
}
