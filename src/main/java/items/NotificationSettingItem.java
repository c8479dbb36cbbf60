package items;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One entry of the notification settings list: a section header, or a check box row that stands
 * for the flag key of a notification group (the fields that the update request sends).
 */
public class NotificationSettingItem extends SectionEntity<String> {

    public boolean checked;
    public String group;
    public String key;

    public NotificationSettingItem(String header) {
        super(true, header);
    }

    public NotificationSettingItem(String label, boolean checked, String group, String key) {
        super(label);
        this.checked = checked;
        this.group = group;
        this.key = key;
    }
}
