/*
 * Declares the tab bar, its pager and a fragment variable for the stories screen. A subclass
 * locates the two views and passes them up through the constructor, and the fragment can only be
 * stored through its setFragment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.garlania.almerioV2.ui.main.stories.StoriesFragment;

/**
 * Abstract binding of fragment_stories: the tabs, their pager and the fragment variable.
 */
public abstract class StoriesBaseBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final ViewPager viewpager;
    @Bindable
    protected StoriesFragment fragment;

    protected StoriesBaseBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tablayout, ViewPager viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.tablayout = tablayout;
        this.viewpager = viewpager;
    }

    /**
     * Each subclass decides whether setting the fragment marks the binding dirty or requests a
     * rebind.
     */
    public abstract void setFragment(StoriesFragment fragment);
}
