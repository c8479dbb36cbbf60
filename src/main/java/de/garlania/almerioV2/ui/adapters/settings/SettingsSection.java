/*
 * Adapter entry for the settings list, built either as a header carrying a title or as a row
 * carrying its SettingsDefault constant.
 */
package de.garlania.almerioV2.ui.adapters.settings;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SettingsSection extends SectionEntity<SettingsDefault> {

    /**
     * Only the constant's title string is stored here, not the constant itself.
     */
    public SettingsSection(boolean isHeader, SettingsDefault data) {
        super(isHeader, data.getTitle());
    }

    public SettingsSection(SettingsDefault data) {
        super(data);
    }

}
