/*
 * Binds the invite-friends layout, which has no variables or expressions. The constructor maps
 * eight view slots, hands seven to the superclass and marks one pending pass. Each later pass only
 * resets the dirty flag, and setActivity only stores the activity without requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.garlania.almerioV2.ui.optional.InviteFriendsActivity;
import de.garlania.yocutiegoogle.R;

/**
 * Binds the invite screen: every view is found by id (slots 1 to 7, slot 0 is the root); the
 * activity sets the button listeners itself.
 */
public class ActivityInviteFriendsBinding extends InviteFriendsBinding {

    /**
     * Maps view ids to binding slots for mapBindings; its seven entries plus the root give the
     * slot count of 8 passed below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.inviteTitle, 1);
        sViewsWithIds.put(R.id.inviteDescription, 2);
        sViewsWithIds.put(R.id.inviteCounter, 3);
        sViewsWithIds.put(R.id.inviteButton, 4);
        sViewsWithIds.put(R.id.shareButton, 5);
        sViewsWithIds.put(R.id.inviteLayout, 6);
        sViewsWithIds.put(R.id.inviteImage, 7);
    }

    /**
     * Starts all-ones so hasPendingBindings is true until the constructor's invalidateAll narrows
     * it to 1 and a pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityInviteFriendsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    /**
     * The casts must follow the superclass constructor's parameter order; a wrong index either
     * puts a view in the wrong field or throws a ClassCastException.
     */
    private ActivityInviteFriendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatButton) bindings[4]
                , (AppCompatButton) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (ImageView) bindings[7]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setActivity(InviteFriendsActivity Activity) {
        // No dirty bit is set and no rebind is requested, because executeBindings reads nothing
        // from the activity.
        this.activity = Activity;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the variable id was not handled.
        return false;
    }
}
