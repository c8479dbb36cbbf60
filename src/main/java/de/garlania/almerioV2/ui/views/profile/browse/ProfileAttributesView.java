/*
 * Lists a profile's info items as vertical text rows, one per ProfileInfoItem, with the item's
 * icon at the start and its state icon at the end. Each setProfile call rebuilds the rows from
 * scratch, and a null builder leaves the list empty.
 */
package de.garlania.almerioV2.ui.views.profile.browse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import profile.info.ProfileInfoBuilder;
import profile.info.ProfileInfoItem;

/**
 * The rows of a profile (age, city, height, ...) as ProfileInfoBuilder lists them.
 */
public class ProfileAttributesView extends LinearLayout {

    public ProfileAttributesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setProfile(ProfileInfoBuilder profile) {
        removeAllViews();
        if (profile == null) {
            return;
        }
        for (ProfileInfoItem item : profile.items) {
            TextView row = new TextView(getContext());
            row.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, item.stateIcon, 0);
            // The row reads "title: value"; for example, title Age and value 27 give "Age: 27".
            row.setText(item.title + ": " + item.value);
            addView(row);
        }
    }
}
