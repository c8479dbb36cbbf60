/*
 * Base binding for the top bar of the record video screen. The back button and the root
 * ConstraintLayout are final fields, and the RecordVideoTopNavigationView is the layout's
 * variable, kept in a protected field that the subclass reads when the back button is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.profile.video.RecordVideoTopNavigationView;

public abstract class AbstractRecordVideoNavBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final ConstraintLayout rootLayout;

  protected RecordVideoTopNavigationView navigationView;

  protected AbstractRecordVideoNavBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rootLayout = rootLayout;
  }

  public abstract void setNavigationView(RecordVideoTopNavigationView navigationView);
}
