package media;

import de.garlania.almerio.api.model.Picture;

import java.util.List;

/**
 * What the own-profile header (ProfileTopView) asks of its screen.
 */
public interface ProfileEditNavigator {
    void showPictures(PictureSource source, List<Picture> pictures);
}
