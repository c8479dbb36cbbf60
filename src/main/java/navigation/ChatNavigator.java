package navigation;

/**
 * What the chat top bar asks the chat screen to do.
 */
public interface ChatNavigator {

    void onDismiss();

    void deleteChat();

    boolean canDeleteChat();

    void blockUser();
}
