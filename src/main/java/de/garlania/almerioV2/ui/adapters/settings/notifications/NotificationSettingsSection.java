/*
 * Row model for a sectioned notification-settings list: the one-argument constructor builds a
 * header row, and the other two build item rows that carry a name, an on/off flag and optional
 * subtitle and detail text.
 */
package de.garlania.almerioV2.ui.adapters.settings.notifications;

import com.chad.library.adapter.base.entity.SectionEntity;

public class NotificationSettingsSection extends SectionEntity<String>
{
    public Boolean enabled = false;
    public String subtitle = null;
    public String detail = null;

    public NotificationSettingsSection(String header)
    {
        // Passing true marks this entry as a section header whose text is the given string, so it
        // carries no item value.
        super(true, header);
    }

    public NotificationSettingsSection(String name, Boolean enabled)
    {
        super(name);
        this.enabled = enabled;
    }

    public NotificationSettingsSection(String name, Boolean enabled, String subtitle, String detail)
    {
        super(name);
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.detail = detail;
    }
}
