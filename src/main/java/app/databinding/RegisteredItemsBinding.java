/*
 * Holds two linear layouts, the root and an inner one for registered items, for code that fills or
 * reads that layout; subclasses supply both.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RegisteredItemsBinding extends ViewDataBinding {
  protected RegisteredItemsBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final LinearLayout rootLayout,
      final LinearLayout registeredItemsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.registeredItemsLayout = registeredItemsLayout;
  }

  public final LinearLayout rootLayout;

  public final LinearLayout registeredItemsLayout;
}
