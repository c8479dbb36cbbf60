/*
 * Concrete binding for the email login layout: it finds its views and two included text inputs,
 * wires four click listeners, and forwards clicks to the bound activity. setActivity stores the
 * activity and marks a dirty bit. The listeners read the activity field only when a click arrives,
 * so a later setActivity takes effect without rewiring. When the base bit is set, executeBindings
 * sets the listeners and the email and password hints and labels, then runs both included
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.garlania.yocutiegoogle.R;

public class EmailLoginBindingImpl extends EmailLoginBinding implements callback.ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 the root, 1 the image button, 2 to 4 the buttons, 5 and 6 the included
        // email and password inputs, 7 to 9 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"item_text_input", "item_text_input"},
            new int[] {5, 6},
            new int[] {R.layout.item_text_input, R.layout.item_text_input});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.layoutButtons, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ImageButton mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback6;

    public EmailLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EmailLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Note the slot order: firstButton is index 3, secondButton 4 and thirdButton 2.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (TextInputBindingBase) bindings[5]
            , (TextInputBindingBase) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the layout tags mapBindings used to locate these views.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        setContainedBinding(this.emailInput);
        setContainedBinding(this.passwordInput);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new callback.ClickHandler(this, 3);
        mCallback7 = new callback.ClickHandler(this, 4);
        mCallback4 = new callback.ClickHandler(this, 1);
        mCallback6 = new callback.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8L gates work in executeBindings, so this rewires the listeners and
                // strings; the included inputs keep their own dirty state and are invalidated
                // separately.
                mDirtyFlags = 0x8L;
        }
        emailInput.invalidateAll();
        passwordInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included input also counts, because executeBindings runs them as
        // part of this binding.
        if (emailInput.hasPendingBindings()) {
            return true;
        }
        if (passwordInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(de.garlania.almerioV2.ui.login.EmailLoginActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // 0x4L marks the activity as changed, but executeBindings does not test it, so the
            // rebind does no view work; clicks read the new activity directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock means a setter that runs meanwhile sets
        // fresh bits for the next pass rather than losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.firstButton.setOnClickListener(mCallback5);
            this.secondButton.setOnClickListener(mCallback7);
            this.thirdButton.setOnClickListener(mCallback6);
            this.emailInput.setHint(getRoot().getResources().getString(R.string.login_hint_email));
            this.emailInput.setText(getRoot().getResources().getString(R.string.login_label_email));
            this.passwordInput.setHint(getRoot().getResources().getString(R.string.login_hint_password));
            this.passwordInput.setText(getRoot().getResources().getString(R.string.login_label_password));
            this.mboundView1.setOnClickListener(mCallback4);
        }
        executeBindingsOn(emailInput);
        executeBindingsOn(passwordInput);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        de.garlania.almerioV2.ui.login.EmailLoginActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // The activity is read into a local once, so the null check and the call use the same
        // object; with no activity set, a click is ignored.
        activityJavaLangObjectNull = (activity) != (null);
        // Example: tapping the first button fires mCallback5 with id 3, reaches case 3 and calls
        // onFirstButtonClicked; any id outside 1 to 4 does nothing.
        switch(sourceId) {
            case 3: {
                if (activityJavaLangObjectNull) {
                    activity.onFirstButtonClicked();
                }
                break;
            }
            case 1: {
                if (activityJavaLangObjectNull) {
                    activity.onImageButtonClicked();
                }
                break;
            }
            case 4: {
                if (activityJavaLangObjectNull) {
                    activity.onSecondButtonClicked();
                }
                break;
            }
            case 2: {
                if (activityJavaLangObjectNull) {
                    activity.onThirdButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field or included binding is watched for changes here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids; its variables are set through the setters.
        return false;
    }
}
