package app.databinding;

import android.view.View;

/**
 * Binds the about-me screen. The back and submit buttons call into the bound activity through
 * onClick.
 */
public class AboutMeBinding extends AboutMeBaseBinding implements callback.ClickHandler.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindings;
    private static final android.util.SparseIntArray idsMap;

    static {
        bindings = null;
        idsMap = new android.util.SparseIntArray();
        // Slots 3 to 6 come from ids. Slot 0 is the root, 1 the back button and 2 the submit
        // button, whose tags are cleared below.
        idsMap.put(de.garlania.yocutiegoogle.R.id.appCompatTextView, 3);
        idsMap.put(de.garlania.yocutiegoogle.R.id.appCompatTextView2, 4);
        idsMap.put(de.garlania.yocutiegoogle.R.id.txtAboutMe, 5);
        idsMap.put(de.garlania.yocutiegoogle.R.id.constraintLayout2, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener primaryClickListener;
    private final android.view.View.OnClickListener secondaryClickListener;

    public AboutMeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 7 is the highest slot (6) plus one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, bindings, idsMap));
    }

    private AboutMeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (android.widget.ImageButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
        );
        this.submitButton.setTag(null);
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Id 1 is the back action and id 2 is submit; the "primary" and "secondary" names do not
        // follow screen order. executeBindings() must pair each listener with the button its onClick case
        // expects.
        this.primaryClickListener = new callback.ClickHandler(this, 1);
        this.secondaryClickListener = new callback.ClickHandler(this, 2);
        // Runs after both listeners exist, since executeBindings() attaches them on the 0x2 flag raised here.
        invalidateAll();
    }

    @Override
    public void setActivity(de.garlania.almerioV2.ui.optional.AboutMeActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // 0x1 is never tested in executeBindings(); clicks read the activity field when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * A click while no activity is set does nothing. Any id other than 1 or 2 is ignored.
     */
    @Override
    public final void onClick(int callbackArg, android.view.View callbackArg_0) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        de.garlania.almerioV2.ui.optional.AboutMeActivity activity = this.activity;
        switch (callbackArg) {
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onBackButtonClick();
                }
                break;
            }
            case 2: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onSubmitButtonClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under one lock so no flag raised meanwhile is lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // The secondary listener (id 2, submit) goes to submitButton and the primary one (id 1,
        // back) to backButton, matching the onClick cases.
        if ((dirtyFlags & 0x2) != 0) {
            this.submitButton.setOnClickListener(this.secondaryClickListener);
            this.backButton.setOnClickListener(this.primaryClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Forces 0x2 alone, so the next pass reattaches both listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // 0x1: activity variable changed, 0x2: click listeners still to be set
    private long mDirtyFlags = 0xffffffffffffffffL;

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
