/*
 * Shows the own profile's header: a large picture, the nickname with an optional verified mark,
 * and a progress bar for saving the nickname. bindUser fills all of it from a user. setPicture,
 * addPictures, displayPicture and addVideo change only the picture, taking the first picture of a
 * list or a video's preview. When the nickname edit screen returns, updateField shows the new name
 * at once and saves it through the API. On success it stores the returned user in the session and
 * shows it, and the progress bar is hidden after either result.
 */
package de.garlania.almerioV2.ui.views.profile.single;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import de.garlania.almerio.api.model.Picture;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.model.Video;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.profile.edit.ProfileNicknameEditActivity;
import de.garlania.almerioV2.ui.views.BaseView;
import de.garlania.yocutiegoogle.R;

import java.util.List;

import app.core.PictureLoader;
import app.databinding.ProfileTopBinding;
import events.PictureObserver;
import io.reactivex.Observable;
import media.PictureSource;
import media.ProfileEditNavigator;
import network.ApiCallBuilder;

/**
 * Header of the own profile: the main picture (or the one picked to show), the nickname with a
 * verified mark, and the nickname's edit button.
 */
public class ProfileTopView extends BaseView<ProfileEditNavigator> {

    private ProfileTopBinding binding;
    /**
     * The user from the last setUser call; onNicknameClick reads its nickname, so it must be
     * non-null by the time the name is tapped.
     */
    private User user;

    public ProfileTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_single_profile_image, this, true);
        binding.setProfileTopView(this);
        // Hidden until updateField starts a save.
        binding.progressBar.setVisibility(View.GONE);
    }

    public void setUser(User user) {
        this.user = user;
        // Sets only the name; bindUser also adds the verified mark and the picture.
        binding.nameText.setText(user != null ? user.getNickname() : null);
    }

    public void bindUser(User user) {
        setUser(user);
        // bindUser needs a non-null user. Boolean.TRUE.equals treats a null isVerified as not
        // verified, and 0 as the end drawable removes the mark.
        binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                Boolean.TRUE.equals(user.isVerified()) ? R.drawable.profile_verified : 0, 0);
        setPicture(PictureSource.PROFILE, user.getPictures());
    }

    public void setPicture(PictureSource source, List<Picture> pictures) {
        // Only the first picture is shown; a null or empty list shows ph_image instead.
        if (pictures != null && !pictures.isEmpty()) {
            displayPicture(pictures.get(0));
        } else {
            binding.userImage.setImageResource(R.drawable.ph_image);
        }
    }

    public void addPictures(List<Picture> pictures) {
        setPicture(PictureSource.PROFILE, pictures);
    }

    public void displayPicture(Picture picture) {
        // Loads the large version of the picture, passing ph_image to PictureLoader as the default
        // drawable.
        PictureLoader.loadPicture(picture.getLinks().getPictureLarge().getHref(), binding.userImage, R.drawable.ph_image);
    }

    public void addVideo(Video video) {
        // A video without a preview link leaves the current picture in place.
        if (video.getLinks().getPreview() != null) {
            PictureLoader.loadPicture(video.getLinks().getPreview().getHref(), binding.userImage, R.drawable.ph_image);
        }
    }

    public void clearVerification() {
        binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * The nickname came back from its edit screen: it shows at once and is saved as the user's
     * nickname; the saved user becomes the session user.
     */
    public void updateField(String name) {
        // The new name shows before the request starts; if the save fails, the typed name stays on
        // screen.
        binding.nameText.setText(name);
        binding.progressBar.setVisibility(View.VISIBLE);
        // Builds a profile update carrying the nickname field and turns it into an Observable
        // through ApiCallBuilder.
        Observable<User> request = new ApiCallBuilder<>(AlmeRioApp.getApi()
                .updateProfile(new ProfileUpdateRequest().defaultUpdate("nickname", name))).prepare().toPictureRequest();
        request.subscribe(new PictureObserver<User>(getContext(), request) {
            @Override
            public void onResult(User saved) {
                binding.progressBar.setVisibility(View.GONE);
                // The session user is replaced before the view updates, so code that reads the
                // session afterwards gets the new nickname.
                AlmeRioApp.getSession().saveUser(saved);
                setUser(saved);
            }

            @Override
            public void onError(Throwable error) {
                binding.progressBar.setVisibility(View.GONE);
                // Hides the bar first, then runs the observer's own error handling.
                super.onError(error);
            }
        });
    }

    public void onNicknameClick() {
        // Passes the current nickname so the edit screen starts with it filled in.
        ProfileNicknameEditActivity.launchNickname(getContext(), user.getNickname());
    }
}
