/*
 * Binds the settings list as sections. Header entries use the header layout and show their header
 * text. Row entries show the title of the item they wrap, and a tap anywhere on the row passes
 * that item to SettingsActivity.onRowClick.
 */
package de.garlania.almerioV2.ui.adapters.settings;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.garlania.almerioV2.ui.settings.SettingsActivity;
import de.garlania.yocutiegoogle.R;

import java.util.List;

/**
 * The settings menu: section headers with their titles, and rows that hand a tap to the settings
 * screen.
 */
public class SettingsAdapter extends BaseSectionQuickAdapter<SettingsSection, BaseViewHolder> {

    private final SettingsActivity activity;

    public SettingsAdapter(SettingsActivity activity, List<SettingsSection> rows) {
        super(R.layout.item_settings, R.layout.item_profile_pictures_header, rows);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SettingsSection item) {
        helper.setText(R.id.txtSettingsTitle, item.t.getTitle());
        // The listener is set again on every bind, so a recycled row always forwards the item it
        // currently shows.
        helper.itemView.setOnClickListener(v -> activity.onRowClick(item.t));
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SettingsSection item) {
        helper.setText(R.id.txtHeader, item.header);
    }
}
