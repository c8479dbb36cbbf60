/*
 * List entry for the profile image grid, wrapping a Picture with an optional local Uri, or acting
 * as a header.
 */
package de.garlania.almerioV2.ui.adapters.profile.edit;

import android.net.Uri;

import com.chad.library.adapter.base.entity.SectionEntity;

import de.garlania.almerio.api.model.Picture;

public class ProfileImageSection extends SectionEntity<Picture> {


    /**
     * The class keeps its own header flag and sets it only in the Boolean constructor.
     */
    public Boolean header = false;
    private String uriString = null;

    public ProfileImageSection(Picture picture) {
        super(picture);
    }

    public ProfileImageSection(Picture picture, Uri uri) {
        super(picture);
        // The uri must be non-null here; it is kept as a string and parsed again on each getUri
        // call.
        this.uriString = uri.toString();
    }

    public ProfileImageSection(Boolean header) {
        super(null);
        this.header = header;
    }

    public Uri getUri() {
        return uriString != null ? Uri.parse(uriString) : null;
    }
}
