/*
 * Passes the binding component, root view and field count to ViewDataBinding. It exposes no views
 * or variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutItemBinding extends ViewDataBinding {
  protected LinearLayoutItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
