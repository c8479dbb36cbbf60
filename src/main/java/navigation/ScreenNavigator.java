package navigation;

import de.garlania.almerio.api.model.Darling;

/**
 * Screens the main screen opens on top of itself.
 */
public interface ScreenNavigator {
    void openAddStory();

    void openSearchFilter();

    void openProfileEdit();

    void openMatch(Darling darling);
}
