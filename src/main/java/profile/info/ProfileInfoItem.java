/*
 * Holds one profile row (title, value text and icon resources) and exposes its kind to a
 * multi-type list adapter. Instances are made only through the three factories, which differ in
 * item type and in whether a state icon is set. Each instance gets a fresh random UUID id.
 */
package profile.info;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.UUID;

public class ProfileInfoItem implements MultiItemEntity {

    public String title;
    public String value;
    public int iconRes;
    /**
     * Stays 0 unless set by createWithState.
     */
    public int stateIcon;
    public ItemType itemType;
    private String id;

    public static ProfileInfoItem create(String title, String value, int iconRes) {
        ProfileInfoItem profileInfoItem = new ProfileInfoItem();
        // A random UUID means two items built from the same data still have different ids.
        profileInfoItem.id = UUID.randomUUID().toString();
        profileInfoItem.title = title;
        profileInfoItem.value = value;
        profileInfoItem.iconRes = iconRes;
        profileInfoItem.itemType = ItemType.DEFAULT;

        return profileInfoItem;
    }

    public static ProfileInfoItem createOptional(String title, String value, int iconRes) {
        ProfileInfoItem profileInfoItem = new ProfileInfoItem();
        profileInfoItem.id = UUID.randomUUID().toString();
        profileInfoItem.title = title;
        profileInfoItem.value = value;
        profileInfoItem.iconRes = iconRes;
        profileInfoItem.itemType = ItemType.OPTIONAL;
        return profileInfoItem;
    }

    public static ProfileInfoItem createWithState(String title, String value, int iconRes, int stateIconRes) {
        ProfileInfoItem profileInfoItem = new ProfileInfoItem();
        profileInfoItem.id = UUID.randomUUID().toString();
        profileInfoItem.title = title;
        profileInfoItem.value = value;
        profileInfoItem.iconRes = iconRes;
        profileInfoItem.stateIcon = stateIconRes;
        profileInfoItem.itemType = ItemType.DEFAULT;

        return profileInfoItem;
    }

    private ProfileInfoItem() {

    }

    public enum ItemType {
        DEFAULT,
        OPTIONAL
    }

    public String getId() {
        return id;
    }

    @Override
    public int getItemType() {

        // Returns the enum ordinal, DEFAULT 0 and OPTIONAL 1, so reordering ItemType changes the
        // view types the adapter sees.
        return itemType.ordinal();
    }
}
