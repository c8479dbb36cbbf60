/*
 * Abstract binding for a single settings row: an icon, a title, a value label and an edit button
 * inside a constraint layout root that is also exposed as a field. It declares no bindable
 * variable; the constructor just stores the views a subclass such as SettingsItemBindingImpl
 * passes in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnEdit;
    @NonNull
    public final AppCompatImageView imgIcon;
    @NonNull
    public final AppCompatTextView lblTitle;
    @NonNull
    public final AppCompatTextView lblValue;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Both labels share a type, so passing them in swapped order would still compile and misassign
     * them.
     */
    protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnEdit,
                                  AppCompatImageView imgIcon, AppCompatTextView lblTitle, AppCompatTextView lblValue,
                                  ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEdit = btnEdit;
        this.imgIcon = imgIcon;
        this.lblTitle = lblTitle;
        this.lblValue = lblValue;
        this.root = root;
    }

}
