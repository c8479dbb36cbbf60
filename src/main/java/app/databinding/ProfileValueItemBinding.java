/*
 * Declares the binding for a single profile value item: its root ConstraintLayout and one text
 * label, both final and set once by a subclass, with no variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileValueItemBinding extends ViewDataBinding {
    /**
     * The root view of the item, which the subclass passes from slot 0.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView valueLabel;

    protected ProfileValueItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, AppCompatTextView valueLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.valueLabel = valueLabel;
    }
}
