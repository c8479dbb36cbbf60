package transform;

/**
 * The round picture of a notification's large icon: the same crop as CircleTransform.
 */
public class PictureTransform extends CircleTransform {
}
