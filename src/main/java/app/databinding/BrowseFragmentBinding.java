/*
 * Abstract binding for the browse fragment layout, exposing its recycler view and a fragment
 * variable for a concrete subclass to bind. The static inflate methods build it from the
 * fragment_browse layout through ViewDataBinding.inflateInternal, using either the default binding
 * component or one passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.garlania.almerioV2.ui.main.browse.BrowseFragment;
import de.garlania.yocutiegoogle.R;

public abstract class BrowseFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Set through the abstract setFragment that a subclass implements; protected so that subclass
     * can write it.
     */
    @Bindable
    protected BrowseFragment mFragment;

    protected BrowseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static BrowseFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root,
                                                boolean _attachToParent) {
        // Falls back to the component registered with DataBindingUtil, which is null when none was
        // set.
        return inflate(layoutInflater, root, _attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BrowseFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root,
                                                boolean _attachToParent, @Nullable Object _bindingComponent) {
        // Inflates R.layout.fragment_browse and returns the binding the data binding runtime
        // creates for it, cast to this type.
        return ViewDataBinding.<BrowseFragmentBinding>inflateInternal(layoutInflater, R.layout.fragment_browse, root, _attachToParent, _bindingComponent);
    }

    public abstract void setFragment(@Nullable BrowseFragment fragment);

}
