/*
 * Concrete binding for the settings screen: a recycler view, a footer and a version text under a
 * root constraint layout, with the settings activity as its variable. The constructor maps four
 * slots, passes the footer, list and text to SettingsBinding in that class's order, keeps the root
 * privately and invalidates. executeBindings has no expressions to evaluate and only resets the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.garlania.almerioV2.ui.settings.SettingsActivity;
import de.garlania.yocutiegoogle.R;

public class SettingsBindingImpl extends SettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot the constructor reads: list 1, footer 2, version text 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.footer, 2);
        sViewsWithIds.put(R.id.textVersion, 3);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout root;

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the footer, is passed first, so this order follows SettingsBinding's constructor
        // rather than the slot numbers.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            );
        // initialize components
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
        
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until executeBindings runs, so the first call after
            // creation returns true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }
    @Override
    public void setSettingsActivity(@Nullable SettingsActivity settingsActivity) {
        // Stored without a flag or rebind request; nothing here reads the activity.
        this.mSettingsActivity = settingsActivity;
    }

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
