/*
 * Menu choices for a profile image, each tied to a localized label, with a reverse lookup from a
 * label to its choice.
 */
package de.garlania.almerioV2.ui.adapters.profile.edit;

import android.content.Context;

import de.garlania.yocutiegoogle.R;

public enum ProfileEditImageOptions {

    MAKE_MAIN{
        @Override
        public int getLabelRes() {
            return R.string.profile_image_edit_main;
        }
    },
    DELETE{
        @Override
        public int getLabelRes() {
            return R.string.profile_image_edit_delete;
        }
    },
    SHOW{
        @Override
        public int getLabelRes() {
            return R.string.profile_image_edit_show;
        }
    }
    ;

    /**
     * Compares the label with the localized strings from context; any label that matches neither
     * MAKE_MAIN nor DELETE, including null, falls through to SHOW.
     */
    public static ProfileEditImageOptions fromLabel(String label, Context context) {
        if(context.getString(MAKE_MAIN.getLabelRes()).equals(label)) {
            return MAKE_MAIN;
        }
        else if(context.getString(DELETE.getLabelRes()).equals(label)) {
            return DELETE;
        } else {
            return SHOW;
        }
    }

    public abstract int getLabelRes();
}
