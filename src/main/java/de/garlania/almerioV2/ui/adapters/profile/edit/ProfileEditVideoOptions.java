/*
 * Menu choices for a profile video, each tied to a localized label, with a reverse lookup from a
 * label.
 */
package de.garlania.almerioV2.ui.adapters.profile.edit;

import android.content.Context;

import de.garlania.yocutiegoogle.R;

public enum ProfileEditVideoOptions {

    DELETE{
        @Override
        public int getLabelRes() {
            return R.string.profile_video_edit_delete;
        }
    },
    SHOW{
        @Override
        public int getLabelRes() {
            return R.string.profile_video_edit_show;
        }
    }
    ;

    /**
     * Only an exact match with the localized delete label gives DELETE; every other label, null
     * included, gives SHOW.
     */
    public static ProfileEditVideoOptions fromLabel(String label, Context context) {
        if(context.getString(DELETE.getLabelRes()).equals(label)) {
            return DELETE;
        } else {
            return SHOW;
        }
    }

 public abstract int getLabelRes();
}
