/*
 * Holds typed references to the views of a profile value row: an icon, title and value text, a
 * value container, an edit button and the root ConstraintLayout. Subclasses pass the views in
 * already cast. The base ViewDataBinding receives the component, the root and the observed-field
 * count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemProfileEditOptionalBinding extends ViewDataBinding {

    public final AppCompatButton editButton;
    public final ImageView icon;
    public final LinearLayout valueLayout;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;

    /**
     * The parameter order differs from the field order, so callers must pass rootLayout last.
     */
    protected ItemProfileEditOptionalBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton editButton, ImageView icon, LinearLayout valueLayout, AppCompatTextView titleText, AppCompatTextView valueText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editButton = editButton;
        this.icon = icon;
        this.valueLayout = valueLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.rootLayout = rootLayout;
    }
}
