/*
 * Binds the profile browse layout to a profile builder. The constructor maps seven slots, keeps
 * the pictures and videos section views for itself and passes the scroll view and other sections
 * to the base class. Setting the profile or invalidating marks a dirty bit. executeBindings then
 * reads the builder's user, pushes it to all five section views, and shows the pictures and videos
 * sections only when the user has at least one picture or video.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.garlania.yocutiegoogle.R;

public class ProfileBrowseBindingImpl extends ProfileBrowseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the attributes view is found by id, at slot 6; the other slots are filled from the
     * remaining views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewProfileAttributes, 6);
    }

    /**
     * Bit 0x1 is set by setProfile and 0x2 by invalidateAll; either one triggers a full rebind of
     * the sections.
     */
    private long dirtyFlags = -1L;

    private final de.garlania.almerioV2.ui.views.profile.browse.ProfilePicturesView picturesView;

    private final de.garlania.almerioV2.ui.views.profile.browse.ProfileVideosView videosView;

    public ProfileBrowseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProfileBrowseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root scroll view; slots 1, 2 and 5 go to the image, info and report views,
        // and slot 6 to the attributes view.
        super(bindingComponent, root, 0
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (de.garlania.almerioV2.ui.views.profile.browse.ProfileAttributesView) bindings[6]
                , (de.garlania.almerioV2.ui.views.profile.browse.ProfileImageView) bindings[1]
                , (de.garlania.almerioV2.ui.views.profile.browse.ProfileInfoView) bindings[2]
                , (de.garlania.almerioV2.ui.views.profile.browse.ProfileReportView) bindings[5]
        );
        this.picturesView = (de.garlania.almerioV2.ui.views.profile.browse.ProfilePicturesView) bindings[3];
        this.picturesView.setTag(null);
        this.videosView = (de.garlania.almerioV2.ui.views.profile.browse.ProfileVideosView) bindings[4];
        this.videosView.setTag(null);
        this.scrollView.setTag(null);
        this.imageView.setTag(null);
        this.infoView.setTag(null);
        this.reportView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns, replacing any pending 0x1 bit; the 0x2 bit alone still causes a full rebind
            // because executeBindings tests both bits together.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProfile(@Nullable profile.info.ProfileInfoBuilder profile) {
        this.profile = profile;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property id 6 to registered callbacks, then schedules a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works on one builder even if setProfile runs
        // meanwhile.
        profile.info.ProfileInfoBuilder profile = this.profile;
        int picturesViewVISIBLEViewGONE = 0;
        java.util.List<de.garlania.almerio.api.model.Video> profileUserVideo = null;
        boolean profileUserVideoSizeInt0 = false;
        java.util.List<de.garlania.almerio.api.model.Picture> profileUserPictures = null;
        int profileUserVideoSize = 0;
        int videosViewVISIBLEViewGONE = 0;
        de.garlania.almerio.api.model.User profileUser = null;
        int profileUserPicturesSize = 0;
        boolean profileUserPicturesSizeInt0 = false;

        // The mask 0x3 covers both setProfile and invalidateAll, so either one recomputes every
        // value; with neither bit set nothing is read or pushed.
        if ((dirtyFlags & 0x3L) != 0) {



                // read profile.user
                profileUser = (profile != null) ? profile.user : null;


                // A null builder or user leaves both lists null, and a null list counts as size 0
                // below, so it hides its section just like an empty list. Example: two pictures
                // and a null video list give sizes 2 and 0, so the pictures section becomes
                // VISIBLE and the videos section GONE.
                if (profileUser != null) {
                    // read profile.user.video
                    profileUserVideo = profileUser.getVideo();
                    // read profile.user.pictures
                    profileUserPictures = profileUser.getPictures();
                }


                // read profile.user.video.size()
                profileUserVideoSize = (profileUserVideo != null) ? profileUserVideo.size() : 0;
                // read profile.user.pictures.size()
                profileUserPicturesSize = (profileUserPictures != null) ? profileUserPictures.size() : 0;


                // read profile.user.video.size() > 0
                profileUserVideoSizeInt0 = (profileUserVideoSize) > (0);
                // read profile.user.pictures.size() > 0
                profileUserPicturesSizeInt0 = (profileUserPicturesSize) > (0);
        // Records in the local flag copy which branch the video test took: 0x8 when there is any
        // video, 0x4 when there is none.
        if((dirtyFlags & 0x3L) != 0) {
            if(profileUserVideoSizeInt0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            // The same for pictures: 0x20 when any picture exists, 0x10 otherwise.
            if(profileUserPicturesSizeInt0) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // read profile.user.video.size() > 0 ? View.VISIBLE : View.GONE
        videosViewVISIBLEViewGONE = ((profileUserVideoSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


        // read profile.user.pictures.size() > 0 ? View.VISIBLE : View.GONE
        picturesViewVISIBLEViewGONE = ((profileUserPicturesSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every section receives the same user, null included; visibility uses GONE rather than
        // INVISIBLE, so an empty pictures or videos section takes no layout space.
        if ((dirtyFlags & 0x3L) != 0) {

            this.picturesView.setProfile(profileUser);
            this.picturesView.setVisibility(picturesViewVISIBLEViewGONE);
            this.videosView.setProfile(profileUser);
            this.videosView.setVisibility(videosViewVISIBLEViewGONE);
            this.imageView.setUser(profileUser);
            this.infoView.setUser(profileUser);
            this.reportView.setProfile(profileUser);
        }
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
