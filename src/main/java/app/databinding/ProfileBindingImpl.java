/*
 * Binds a ProfileInfoBuilder's user to the profile screen's views: pictures, videos, profile
 * image, info and report. setProfile stores the builder, sets flag 0x1 and requests a rebind.
 * executeBindings then reads profile.user once and passes that same user to each view; the user is
 * null when either the builder or its user is null. The picture view and the video view are each
 * hidden when the user has no items in the matching list. The attributes view is only handed to
 * the base and receives nothing here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.garlania.almerio.api.model.Picture;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.model.Video;
import de.garlania.yocutiegoogle.R;
import profile.info.ProfileInfoBuilder;

import java.util.List;

public class ProfileBindingImpl extends ProfileBindingBase  {

    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the attributes view is looked up by id, at slot 6; slots 1 to 5 are the views this
        // binding writes to, each of which has its tag cleared in the constructor.
        sViewsWithIds.put(R.id.viewProfileAttributes, 6);
    }
    // views
    private final de.garlania.almerioV2.ui.views.profile.browse.ProfilePicturesView viewPictures;
    private final de.garlania.almerioV2.ui.views.profile.browse.ProfileVideosView viewVideo;

    public ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: slot 0 is the scroll view root, slots 1 to 5 are the bound views and slot 6 is
        // the attributes view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order differs from slot order: the attributes view in slot 6 is
        // passed second, and the image view in slot 1 third.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (de.garlania.almerioV2.ui.views.profile.browse.ProfileAttributesView) bindings[6]
            , (de.garlania.almerioV2.ui.views.profile.view.IsolatedProfileImageView) bindings[1]
            , (de.garlania.almerioV2.ui.views.profile.browse.ProfileInfoView) bindings[2]
            , (de.garlania.almerioV2.ui.views.profile.browse.ProfileReportView) bindings[5]
            );
        this.viewPictures = (de.garlania.almerioV2.ui.views.profile.browse.ProfilePicturesView) bindings[3];
        this.viewPictures.setTag(null);
        this.viewVideo = (de.garlania.almerioV2.ui.views.profile.browse.ProfileVideosView) bindings[4];
        this.viewVideo.setTag(null);
        this.scrollView.setTag(null);
        this.viewProfileImage.setTag(null);
        this.infoView.setTag(null);
        this.reportView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the no-variable flag; executeBindings treats it the same as a profile
                // change, because both bits fall inside its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProfile(ProfileInfoBuilder Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // Flag 0x1 alone is enough for the next pass to re-read profile.user and push it to
            // every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set by a setter after this
            // point stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ProfileInfoBuilder profile = mProfile;
        List<Video> profileUserReels = null;
        User profileUser = null;
        int profileUserPicturesVisibility = 0;
        int profileUserReelsVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            List<Picture> profileUserPictures = null;
            if (profile != null) {
                // read profile.user
                profileUser = profile.user;
            }
            // A null builder and a builder with a null user both leave profileUser null, so both
            // lists stay null.
            if (profileUser != null) {
                profileUserReels = profileUser.getVideo();
                profileUserPictures = profileUser.getPictures();
            }
            // A null list counts as size 0, so a missing user or a missing list hides the matching
            // view; for example, 2 pictures and a null video list make the pictures VISIBLE and
            // the videos GONE.
            int profileUserReelsSize = profileUserReels != null ? profileUserReels.size() : 0;
            int profileUserPicturesSize = profileUserPictures != null ? profileUserPictures.size() : 0;
            boolean profileUserHasReels = profileUserReelsSize > 0;
            boolean profileUserHasPictures = profileUserPicturesSize > 0;
            // Records the chosen branch in the local copy of the flags, following the mapping
            // below: 0x8 for a user with videos and 0x4 without; 0x20 and 0x10 do the same for
            // pictures.
            if ((dirtyFlags & 0x3L) != 0) {
                if (profileUserHasReels) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (profileUserHasPictures) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            profileUserReelsVisibility = profileUserHasReels ? View.VISIBLE : View.GONE;
            profileUserPicturesVisibility = profileUserHasPictures ? View.VISIBLE : View.GONE;
        }
        // All five views receive the same profileUser, which is null when the builder or its user
        // is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.viewPictures.setProfile(profileUser);
            this.viewPictures.setVisibility(profileUserPicturesVisibility);
            this.viewVideo.setProfile(profileUser);
            this.viewVideo.setVisibility(profileUserReelsVisibility);
            this.viewProfileImage.setUser(profileUser);
            this.infoView.setUser(profileUser);
            this.reportView.setProfile(profileUser);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): null
        flag 2 (0x4L): profile.user has no videos
        flag 3 (0x8L): profile.user has videos
        flag 4 (0x10L): profile.user has no pictures
        flag 5 (0x20L): profile.user has pictures
    flag mapping end*/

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
