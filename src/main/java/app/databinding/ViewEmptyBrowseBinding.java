/*
 * Base type for a layout with no exposed views or variables; its constructor only passes the root
 * and local-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewEmptyBrowseBinding extends ViewDataBinding {

    protected ViewEmptyBrowseBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
