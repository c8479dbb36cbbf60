/*
 * Shows two story lists in a ViewPager linked to a tab bar: all stories (built with an empty user
 * id) and the signed-in user's own. The two StoriesView instances are created once per
 * onCreateView and given to the pager. The pager only attaches and detaches them, so their content
 * survives page swaps. Loading is started from outside through reload, except after a state
 * restore.
 */
package de.garlania.almerioV2.ui.main.stories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import app.databinding.StoriesBaseBinding;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.views.stories.StoriesView;
import de.garlania.yocutiegoogle.R;
import navigation.ScreenNavigator;

/**
 * Stories tab of the main screen: two pages, everyone's stories and the user's own, each a
 * StoriesView, and the button that adds a story.
 */
public class StoriesFragment extends Fragment {

    /**
     * The two pages in tab order. Null until onCreateView runs, which reload checks for.
     */
    private StoriesView[] pages;

    public static StoriesFragment newInstance() {
        return new StoriesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StoriesBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stories, container, false);
        binding.setFragment(this);
        // The host activity must implement ScreenNavigator, or the cast throws ClassCastException
        // on click.
        binding.getRoot().findViewById(R.id.addStoryButton).setOnClickListener(v -> ((ScreenNavigator) getActivity()).openAddStory());
        // Index 0 gets an empty id and index 1 the session user's id; the titles array below must
        // keep the same order.
        pages = new StoriesView[]{new StoriesView(getContext(), ""), new StoriesView(getContext(), AlmeRioApp.getSession().getUser().getId())};
        final int[] titles = {R.string.stories_tab_all, R.string.stories_tab_own};
        binding.viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the view itself, so identity is the match test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup pager, int position) {
                // Attaches the existing page at this index instead of creating a new one.
                pager.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup pager, int position, @NonNull Object object) {
                // Only detaches the view; the StoriesView stays in pages and is added again later.
                pager.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        // Reads tab titles from the adapter's getPageTitle, so it must come after setAdapter.
        binding.tablayout.setupWithViewPager(binding.viewpager);
        // A new tab loads through reload(), which MainActivity calls once the tab is shown; a
        // restored one loads here.
        if (savedInstanceState != null) {
            reload();
        }
        return binding.getRoot();
    }

    /** Called each time the tab is opened: both lists load again. */
    public void reload() {
        // Ignores calls that arrive before onCreateView has built the pages.
        if (pages == null) {
            return;
        }
        for (StoriesView page : pages) {
            page.load();
        }
    }
}
