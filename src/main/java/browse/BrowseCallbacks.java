package browse;

import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.ui.main.browse.BrowseArrowType;

/**
 * What the browse list tells its host: the profile on screen and which swipe arrows fit it.
 */
public interface BrowseCallbacks {
    void onUserChanged(User user);

    void onUserReset();

    void updateLeftSwipeArrows(String userId, BrowseArrowType state);

    void updateRightSwipeArrows(String userId, BrowseArrowType state);

    void hideSwipeArrows();
}
