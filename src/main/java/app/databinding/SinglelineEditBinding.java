/*
 * Declares the views of a single-line edit screen (a confirm button, a container, an edit field
 * and a title) plus the ProfileSinglelineEditActivity they are bound to. The constructor stores
 * the views once. SinglelineEditBindingImpl implements setActivity to store the activity and
 * request a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.profile.edit.ProfileSinglelineEditActivity;

public abstract class SinglelineEditBinding extends ViewDataBinding {

    public final AppCompatButton confirmButton;
    public final ConstraintLayout container;
    public final AppCompatEditText editText;
    public final AppCompatTextView titleText;
    /**
     * Null until setActivity is called; the implementation's click handling ignores taps while it
     * is null.
     */
    protected ProfileSinglelineEditActivity activity;

    protected SinglelineEditBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton confirmButton, ConstraintLayout container, AppCompatEditText editText, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.container = container;
        this.editText = editText;
        this.titleText = titleText;
    }

    public abstract void setActivity(ProfileSinglelineEditActivity activity);
}
