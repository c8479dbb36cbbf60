package profile;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the search filter list (FilterAdapter): its type (1 age, 2 distance, 3 active,
 * 4 smoker, 5 children, 6 see more, 7 see less) and, for the option rows, their labels.
 */
public class AboutMeBaseBinding implements MultiItemEntity {

    private final int itemType;
    private final String mainText;
    private final String optionText;
    private final String positiveText;

    public AboutMeBaseBinding(int itemType) {
        this(itemType, null, null, null);
    }

    public AboutMeBaseBinding(int itemType, String mainText, String optionText, String positiveText) {
        this.itemType = itemType;
        this.mainText = mainText;
        this.optionText = optionText;
        this.positiveText = positiveText;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getMainText() {
        return mainText;
    }

    public String getOptionText() {
        return optionText;
    }

    public String getPositiveText() {
        return positiveText;
    }
}
