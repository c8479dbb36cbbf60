/*
 * Binds the main activity layout: nested constraint layouts, a top view, a frame container, left
 * and right arrow buttons and a menu view, with the main activity as its variable. The constructor
 * maps nine slots, passes eight of them to MainActivityBinding in that class's parameter order,
 * keeps the root constraint layout privately and schedules the first rebind. No expression reads
 * the activity, so executeBindings only clears the flags and setMainActivity only stores it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.main.MainActivity;
import de.garlania.almerioV2.ui.views.main.MenuView;
import de.garlania.almerioV2.ui.views.main.TopView;
import de.garlania.yocutiegoogle.R;

public class MainBinding extends MainActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 hold the views found by these ids; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout4, 1);
        sViewsWithIds.put(R.id.topView, 2);
        sViewsWithIds.put(R.id.constraintLayout3, 3);
        sViewsWithIds.put(R.id.frameContainer, 4);
        sViewsWithIds.put(R.id.btnLeftArrow, 5);
        sViewsWithIds.put(R.id.btnRightArrow, 6);
        sViewsWithIds.put(R.id.constraintLayout5, 7);
        sViewsWithIds.put(R.id.menuView, 8);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout root;

    public MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight ids; mapBindings fills the array by walking the root's
        // view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of index order, with the arrows at 5 and 6 first, so this order
        // must track MainActivityBinding's constructor.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (FrameLayout) bindings[4]
            , (MenuView) bindings[8]
            , (TopView) bindings[2]
            );
        // initialize components
        this.root = (ConstraintLayout) bindings[0];
        // The root stays private to this class; the superclass receives only the eight inner
        // views.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the -1 set at construction; any non-zero value keeps hasPendingBindings
            // true until executeBindings clears it.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }
    @Override
    public void setMainActivity(@Nullable MainActivity mainActivity) {
        this.mMainActivity = mainActivity;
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
