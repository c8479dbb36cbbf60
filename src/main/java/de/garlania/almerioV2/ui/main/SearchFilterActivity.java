/*
 * Search filter screen built as a list driven by FilterAdapter. onCreate reads the saved filter,
 * shows the extended options if any of them is set, and passes the saved values to the adapter.
 * When the adapter reports a toggle, onFilterChanged rebuilds the shared row list in place and
 * refreshes it. G0 applies the adapter's settings, sends them, and only in the send's callback
 * sets RESULT_OK and closes through F0. F0 alone closes without applying anything. The system's
 * permission answers are forwarded to the LocationPermissions helper that the adapter was given.
 */
package de.garlania.almerioV2.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.core.FilterUtils;
import app.databinding.SearchFilterActivityBinding;
import de.garlania.almerio.api.model.FilterSetting;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.adapters.FilterAdapter;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;
import location.LocationPermissions;
import profile.AboutMeBaseBinding;

/**
 * Search filter: age range, distance or everywhere, and the active / smoker / children options.
 * Applying saves the filter locally and on the backend and answers RESULT_OK, upon which the main
 * screen reloads browse.
 */
public class SearchFilterActivity extends BaseActivity implements FilterAdapter.FilterListener {

    /** Request code under which the main screen waits for the filter. */
    public static final int REQUEST_FILTER = 2;

    private SearchFilterActivityBinding binding;
    private FilterAdapter adapter;
    private LocationPermissions permissions;
    /**
     * This list is shared with the adapter by reference. fillItems changes it in place, so
     * notifyDataSetChanged is enough for the adapter to see the new rows.
     */
    private final List<AboutMeBaseBinding> items = new ArrayList<>();

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SearchFilterActivity.class), REQUEST_FILTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_filter);
        binding.setActivity(this);
        initWindow();

        FilterSetting filter = AlmeRioApp.getSession().getFilterSetting();
        // Each of the three options is tri-state. Any non-null value opens the extended view, so a
        // saved option is never hidden. With all three null, the view starts collapsed.
        boolean expanded = filter.isActive() != null || filter.isSmoker() != null || filter.isChildren() != null;
        Boolean distanceAll = AlmeRioApp.getSession().isFilterDistanceAll();
        permissions = LocationPermissions.forActivity(this);
        fillItems(expanded);
        adapter = new FilterAdapter(items, this, expanded, filter.isSmoker(), filter.isChildren(), filter.isActive(),
                distanceAll != null && distanceAll, permissions);
        binding.itemList.setLayoutManager(new LinearLayoutManager(this));
        binding.itemList.setAdapter(adapter);
    }

    /**
     * The collapsed view has 3 rows (types 1, 2, 6). The expanded view has 6 rows (types 1, 2, 3,
     * 4, 5, 7), so type 6 appears only when collapsed.
     */
    private void fillItems(boolean expanded) {
        items.clear();
        items.add(new AboutMeBaseBinding(1));
        items.add(new AboutMeBaseBinding(2));
        if (expanded) {
            items.add(option(3, R.string.filter_active));
            items.add(option(4, R.string.filter_smoker));
            items.add(option(5, R.string.filter_children));
            items.add(new AboutMeBaseBinding(7));
        } else {
            items.add(new AboutMeBaseBinding(6));
        }
    }

    /**
     * Option rows get a title, an option label and a positive label from string resources.
     */
    private AboutMeBaseBinding option(int type, int label) {
        return new AboutMeBaseBinding(type, getString(label), getString(R.string.filter_option), getString(R.string.filter_positive));
    }

    @Override
    public void onFilterChanged(Boolean expanded) {
        // The rows are rebuilt for the new state; only the shared list changes, not the adapter
        // instance.
        fillItems(expanded);
        adapter.notifyDataSetChanged();
    }

    /** Close button: leaves without saving. */
    public void F0() {
        finish();
        // Set right after finish, so closing uses a slide-down exit animation.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    /** Apply button: saves the filter and sends it to the backend. */
    public void G0() {
        // Settings are applied before sending. RESULT_OK is set only inside the completion
        // callback, and just before F0 finishes the screen.
        adapter.applySettings();
        showLoading();
        FilterUtils.sendFilter(this, () -> {
            hideLoading();
            setResult(RESULT_OK);
            F0();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The answer is handed to the same helper that was passed to the adapter.
        this.permissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
