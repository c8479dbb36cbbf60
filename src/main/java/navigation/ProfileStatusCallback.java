package navigation;

/**
 * The own-profile toolbar (ProfileTopNavigationView): close, own profile preview, settings, and
 * its look over the header.
 */
public interface ProfileStatusCallback {
    void onCloseRequested();

    void openMyProfile();

    void openSettings();

    void showRedStatus();
}
