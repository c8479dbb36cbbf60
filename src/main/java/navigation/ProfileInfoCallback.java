package navigation;

/**
 * The own-profile tabs (ProfileTabView): info, pictures, videos.
 */
public interface ProfileInfoCallback {
    void showInfo();

    void showImages();

    void showVideos();
}
