/*
 * Holds typed references to a container frame, an empty-state text view and a picture list, plus a
 * protected slot for the screen's activity that subclasses assign through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.garlania.almerioV2.ui.profile.ProfilePicturesActivity;

public abstract class ActivityProfilePicturesBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final AppCompatTextView emptyText;

  public final RecyclerView picturesList;

  protected ProfilePicturesActivity activity;

  /**
   * Subclasses pass in views they have already located; the three fields are final, so they stay
   * fixed for the binding's lifetime.
   */
  protected ActivityProfilePicturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AppCompatTextView emptyText, RecyclerView picturesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emptyText = emptyText;
    this.picturesList = picturesList;
  }

  public abstract void setActivity(ProfilePicturesActivity activity);
}
