/*
 * An AppCompatImageView with no behaviour of its own, with only the constructor that layout
 * inflation uses, so it can be declared in XML.
 */
package de.garlania.almerioV2.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of the single-picture layout (one_view_profile_image).
 */
public class CustomGridViewItemPicture extends AppCompatImageView {

    public CustomGridViewItemPicture(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
