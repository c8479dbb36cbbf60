/*
 * Picture sources offered when setting a profile image, each with a label resource; fromLabel maps
 * a label shown to the user back to its constant.
 */
package de.garlania.almerioV2.ui.optional;

import android.content.Context;

import de.garlania.yocutiegoogle.R;

public enum UploadPictureOptions
{
    CAMERA
    {
        @Override
        public int getLabelRes()
        {
            return R.string.profile_image_camera;
        }
    },
    ALBUM
    {
        @Override
        public int getLabelRes()
        {
            return R.string.profile_image_album;
        }
    };

    public static UploadPictureOptions fromLabel(String label, Context context)
    {
        // Only the camera label is compared, so any other text, including null or an unrelated
        // string, yields ALBUM.
        if (context.getString(CAMERA.getLabelRes()).equals(label))
        {
            return CAMERA;
        } else
        {
            return ALBUM;
        }
    }

    public abstract int getLabelRes();
}
