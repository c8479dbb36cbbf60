/*
 * Abstract binding for a swipe image layout, holding the image and its enclosing constraint
 * layout, with no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SwipeImageBinding extends ViewDataBinding {
  public final ImageView swipeImage;

  public final ConstraintLayout container;

  /**
   * Both views are final once the subclass passes them in.
   */
  protected SwipeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView swipeImage, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeImage = swipeImage;
    this.container = container;
  }
}
