/*
 * List entry for the profile video grid, wrapping a Video or, through the Boolean constructor,
 * acting as a header.
 */
package de.garlania.almerioV2.ui.adapters.profile.edit;

import com.chad.library.adapter.base.entity.SectionEntity;

import de.garlania.almerio.api.model.Video;

public class ProfileVideoSection extends SectionEntity<Video> {

    public Boolean header = false;

    public ProfileVideoSection(Video video) {
        super(video);
    }

    public ProfileVideoSection(Boolean header) {
        super(null);
        this.header = header;
    }
}
