package navigation;

import de.garlania.almerio.api.model.User;

/**
 * Tab switching on the main screen, asked for by the menu, the top bar and the fragments.
 */
public interface MainNavigator {
    void showBrowse();

    void showChats();

    void showCuties();

    void showCutiesList();

    void showCutiesAndRefresh();

    void showStories();

    void showNotifications();

    void refreshNotifications();

    boolean isNotificationsShown();

    void setNotificationsBubble(int count);

    void onUserChanged(User user);

    void onUserReset();
}
