package media;

/**
 * Which pictures the own-profile header is given to show: the user's profile pictures.
 */
public enum PictureSource {
    PROFILE
}
