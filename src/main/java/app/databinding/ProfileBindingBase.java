/*
 * Abstract data-binding base for the profile layout. The scroll view, info view, report view,
 * attributes view and profile image view are public final fields assigned once in the constructor.
 * The ProfileInfoBuilder variable lives in mProfile, and subclasses implement setProfile to store
 * it and choose which views to refresh. The constructor takes the attributes view and the image
 * view before the info view, which differs from the field order.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.profile.browse.ProfileAttributesView;
import de.garlania.almerioV2.ui.views.profile.browse.ProfileInfoView;
import de.garlania.almerioV2.ui.views.profile.browse.ProfileReportView;
import de.garlania.almerioV2.ui.views.profile.view.IsolatedProfileImageView;
import profile.info.ProfileInfoBuilder;

public abstract class ProfileBindingBase extends ViewDataBinding {
  public final NestedScrollView scrollView;

  public final ProfileInfoView infoView;

  public final ProfileReportView reportView;

  public final ProfileAttributesView viewProfileAttributes;

  public final IsolatedProfileImageView viewProfileImage;

  protected ProfileInfoBuilder mProfile;

  protected ProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, ProfileAttributesView viewProfileAttributes,
      IsolatedProfileImageView viewProfileImage, ProfileInfoView infoView,
      ProfileReportView reportView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.infoView = infoView;
    this.reportView = reportView;
    this.viewProfileAttributes = viewProfileAttributes;
    this.viewProfileImage = viewProfileImage;
  }

  public abstract void setProfile(ProfileInfoBuilder profile);
}
