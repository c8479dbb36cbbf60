/*
 * Binds the cuties screen layout to a CutiesFragment and sends taps on its header, filter and
 * footer layouts to onHeaderClick, onFilterClick and onFooterClick. The constructor maps the
 * inflated view tree into a twelve-slot array, hands the views to CutiesFragmentBinding, and
 * creates three ClickHandler listeners numbered 1 to 3 that report back through onClick.
 * invalidateAll sets bit 0x2, so the next executeBindings attaches those listeners. Later fragment
 * changes only replace mFragment, which onClick reads when a tap arrives. mDirtyFlags is always
 * read and written while holding this binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.main.cuties.CutiesFragment;
import de.garlania.yocutiegoogle.R;

import callback.ClickHandler;

public class CutiesBindingImpl extends CutiesFragmentBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 4 to 11 of the bindings array. Slots 0 to 3 (the root, header,
     * filter and footer) are not listed, so mapBindings fills them from the views' binding tags.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();

    private final android.view.View.OnClickListener thirdClickListener;
    private final android.view.View.OnClickListener firstClickListener;

    private final android.view.View.OnClickListener secondClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     * The constructor's invalidateAll replaces this value with 0x2.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewIds.put(R.id.textView2, 4);
        sViewIds.put(R.id.textView3, 5);
        sViewIds.put(R.id.textView4, 6);
        sViewIds.put(R.id.infoMsgLy, 7);
        sViewIds.put(R.id.imageView4, 8);
        sViewIds.put(R.id.infoTv, 9);
        sViewIds.put(R.id.swipeRefresh, 10);
        sViewIds.put(R.id.cutiesRv, 11);
    }
    public CutiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count: the highest mapped index, 11, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewIds));
    }

    @Override
    public void setFragment(CutiesFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Only bit 0x1 is marked, which executeBindings ignores. Clicks read this.mFragment at
            // click time, so replacing the fragment needs no rewiring.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewId, View v) {
        // Each case matches the number given to a ClickHandler in the constructor: 1 is the
        // header, 2 the filter, 3 the footer. With no fragment set, the tap is dropped.
        switch(viewId) {
            case 1: {
                CutiesFragment viewModel = this.mFragment;

                boolean variableNotNull = (viewModel != null);
                if (variableNotNull) {
                    viewModel.onHeaderClick();
                }
                break;
            }
            case 2: {
                CutiesFragment viewModel = this.mFragment;

                boolean variableNotNull = (viewModel != null);
                if (variableNotNull) {
                    viewModel.onFilterClick();
                }
                break;
            }
            case 3: {
                CutiesFragment viewModel = this.mFragment;

                boolean variableNotNull = (viewModel != null);
                if (variableNotNull) {
                    viewModel.onFooterClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step keeps any flag set during this pass
        // for the next pass, instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the 0x2 bit set by invalidateAll wires the listeners. Filter gets listener 2,
        // header 1 and footer 3.
        if ((dirtyFlags & 0x2L) != 0) {
            this.filterLayout.setOnClickListener(this.secondClickListener);
            this.headerLayout.setOnClickListener(this.firstClickListener);
            this.footerLayout.setOnClickListener(this.thirdClickListener);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    private CutiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches an onFieldChange that
        // watches nothing. Each cast must agree with the view type in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find these four views.
        this.rootLayout.setTag(null);
        this.filterLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Each listener's number is the viewId that onClick switches on.
        this.thirdClickListener = new ClickHandler(this, 3);
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        // Sets 0x2 and schedules the first executeBindings, which attaches the listeners.
        invalidateAll();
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
