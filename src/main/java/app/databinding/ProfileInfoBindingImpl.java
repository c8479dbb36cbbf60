/*
 * Binds the profile info layout to a User and a ProfileInfoView. The user supplies the nickname,
 * the picture and video counts, and the visibility of the active marker and the about-me text,
 * while the view receives taps on the two action buttons. The layout has several root views, so
 * bindings are mapped across the roots array, with the first root acting as this binding's root.
 * Dirty bits are 0x1 for setProfileView, 0x2 for setUser and 0x4 for a full invalidate: listeners
 * are attached on 0x4, user-derived values are written on 0x2 or 0x4, and a profileView change
 * alone rewrites nothing.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import de.garlania.almerio.api.model.Picture;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.model.Video;
import de.garlania.almerioV2.ui.views.profile.browse.ProfileInfoView;

import java.util.List;
import java.util.Map;

public class ProfileInfoBindingImpl extends ProfileInfoBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because all eight views are located by tag, none by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final AppCompatTextView pictureCountText;

    private final AppCompatTextView videoCountText;

    private final View.OnClickListener callback1;

    private final View.OnClickListener callback2;

    private long dirtyFlags = -1;

    public ProfileInfoBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }

    private ProfileInfoBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (AppCompatButton) bindings[7], (AppCompatButton) bindings[6], (ConstraintLayout) bindings[2], (ImageView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[0]);
        this.firstActionButton.setTag(null);
        this.secondActionButton.setTag(null);
        this.infoLayout.setTag(null);
        this.activeImage.setTag(null);
        this.aboutMeText.setTag(null);
        this.nicknameText.setTag(null);
        // These two count views are not passed to the base constructor, so this class keeps its
        // own references.
        this.pictureCountText = (AppCompatTextView) bindings[3];
        this.pictureCountText.setTag(null);
        this.videoCountText = (AppCompatTextView) bindings[4];
        this.videoCountText.setTag(null);
        // Stores this binding on every root, not only roots[0].
        setRootTag(roots);
        this.callback1 = new ClickHandler(this, 1);
        this.callback2 = new ClickHandler(this, 2);
        // Sets the flags to 0x4 so the first pass attaches the listeners and, since 0x4 is in mask
        // 0x6, also writes the user values.
        invalidateAll();
    }

    @Override
    public void setProfileView(ProfileInfoView profileView) {
        this.profileView = profileView;
        synchronized (this) {
            // Bit 0x1 is in neither mask that executeBindings tests, so this rebind changes no
            // view; onClick reads profileView at tap time.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setUser(User user) {
        this.user = user;
        synchronized (this) {
            // Bit 0x2 falls in mask 0x6, so the next pass recomputes every user-derived value.
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            // Id 1 is wired to the second action button and id 2 to the first, so the numbers are
            // crossed relative to the button names.
            case 1: {
                boolean profileViewJavaLangObjectNull = false;
                ProfileInfoView profileView = this.profileView;

                profileViewJavaLangObjectNull = (profileView) != (null);
                if (profileViewJavaLangObjectNull) {



                    profileView.onSecondActionClick();
                }
                break;
            }
            case 2: {
                boolean profileViewJavaLangObjectNull = false;
                ProfileInfoView profileView = this.profileView;

                profileViewJavaLangObjectNull = (profileView) != (null);
                if (profileViewJavaLangObjectNull) {



                    profileView.onFirstActionClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and resets under the lock, so a setter that fires during this pass leaves
            // its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean userIsActive = null;
        String userNickname = null;
        Map<String, String> userInfo = null;
        List<Picture> userPictures = null;
        List<Video> userVideo = null;
        String userInfoAboutMe = null;
        boolean safeUnboxUserIsActive = false;
        boolean userInfoAboutMeIsEmpty = false;
        int userPicturesSize = 0;
        int userVideoSize = 0;
        int userIsActiveViewVISIBLEViewGONE = 0;
        int userInfoAboutMeIsEmptyViewGONEViewVISIBLE = 0;
        String stringValueOfUserPicturesSize = null;
        String stringValueOfUserVideoSize = null;
        User user = this.user;
        if ((dirtyFlags & 0x6) != 0) {


            // With a null user nothing is read; safeUnbox then turns the null isActive into false,
            // so the active marker is hidden.
            if (user != null) {
                // read user.isActive
                userIsActive = user.isIsActive();
                // read user.nickname
                userNickname = user.getNickname();
                // read user.info
                userInfo = user.getInfo();
                // read user.pictures
                userPictures = user.getPictures();
                // read user.video
                userVideo = user.getVideo();
            }


            // read safeUnbox(user.isActive)
            safeUnboxUserIsActive = ViewDataBinding.safeUnbox(userIsActive);
            if ((dirtyFlags & 0x6) != 0) {
                if (safeUnboxUserIsActive) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The about-me text comes from the info map under the key "about_me"; a missing map or
            // key leaves it null.
            if (userInfo != null) {
                // read user.info["about_me"]
                userInfoAboutMe = userInfo.get("about_me");
            }
            // Example: 3 pictures and a null video list give the texts "3" and "0".
            if (userPictures != null) {
                // read user.pictures.size()
                userPicturesSize = userPictures.size();
            }
            if (userVideo != null) {
                // read user.video.size()
                userVideoSize = userVideo.size();
            }
            // read user.isActive ? View.VISIBLE : View.GONE
            userIsActiveViewVISIBLEViewGONE = (safeUnboxUserIsActive) ? (View.VISIBLE) : (View.GONE);
            // read TextUtils.isEmpty(user.info["about_me"])
            userInfoAboutMeIsEmpty = TextUtils.isEmpty(userInfoAboutMe);
            // read String.valueOf(user.pictures.size())
            stringValueOfUserPicturesSize = String.valueOf(userPicturesSize);
            // read String.valueOf(user.video.size())
            stringValueOfUserVideoSize = String.valueOf(userVideoSize);
            // TextUtils.isEmpty is true for both null and an empty string, so a user without
            // about-me text gets that text view set to GONE.
            if ((dirtyFlags & 0x6) != 0) {
                if (userInfoAboutMeIsEmpty) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read user.info["about_me"] is empty ? View.GONE : View.VISIBLE
            userInfoAboutMeIsEmptyViewGONEViewVISIBLE = (userInfoAboutMeIsEmpty) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x4) != 0) {
            // callback2 goes to the first action button and callback1 to the second, matching the
            // crossed cases in onClick.
            this.firstActionButton.setOnClickListener(this.callback2);
            this.secondActionButton.setOnClickListener(this.callback1);
        }
        if ((dirtyFlags & 0x6) != 0) {


            // With no user, the active marker and the about-me text are GONE and both counts read
            // "0", while the nickname is set to null text.
            this.activeImage.setVisibility(userIsActiveViewVISIBLEViewGONE);
            this.aboutMeText.setVisibility(userInfoAboutMeIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.nicknameText, userNickname);
            TextViewBindingAdapter.setText(this.pictureCountText, stringValueOfUserPicturesSize);
            TextViewBindingAdapter.setText(this.videoCountText, stringValueOfUserVideoSize);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter call until the next pass resets the flags, including after
            // setProfileView, whose pass changes nothing.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field or included binding is watched for changes here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids; its variables are set through the setters.
        return false;
    }
}
