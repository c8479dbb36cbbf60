package media;

import de.garlania.almerio.api.model.Picture;
import de.garlania.almerio.api.model.Video;

import java.util.List;

/**
 * What the own-profile picture and video lists ask of their screen.
 */
public interface PictureVideoCallback {
    void openGallery();

    void openCamera();

    void recordVideo();

    void showPicture(Picture picture);

    void addPictures(List<Picture> pictures);

    void showVideo(Video video);
}
