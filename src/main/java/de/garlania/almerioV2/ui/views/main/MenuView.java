/*
 * Builds the main screen's bottom menu from its data-bound layout and keeps three things in step
 * with it: which menu item is highlighted, the yo button's state together with the Darling behind
 * it, and the unread-chat badge. Every selection goes through onMenuSelected, where null clears
 * all items. The yo state comes from setYoState, through YoView.stateFor, or is forced off by
 * setYoInactive. openYoMatch reads both the button state and the stored Darling, so setYoState
 * must run before it. The open methods pass taps on to the navigator held by BaseView.
 */
package de.garlania.almerioV2.ui.views.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.MenuBinding;
import de.garlania.almerio.api.model.Darling;
import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.ui.main.MainActivity;
import de.garlania.almerioV2.ui.views.BaseView;
import de.garlania.yocutiegoogle.R;

/**
 * Bottom menu of the main screen: four buttons, the chat badge and the yo button.
 */
public class MenuView extends BaseView<MainActivity> {

    private MenuBinding binding;
    /**
     * The Darling from the last setYoState call; setYoInactive clears it, and openYoMatch reads it
     * to choose the match to open.
     */
    private Darling yoDarling;
    /**
     * The count the chat badge last showed, with null already turned into 0; refreshUnreadCounts
     * applies it again.
     */
    private int chatUnreadCount;

    public MenuView(Context context) {
        super(context);
        init();
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // With attachToParent true the layout becomes this view's content; binding must be set
        // here because setChatUnreadCount below reads binding.chatBubble.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_menu, this, true);
        binding.setMenu(this);
        // A count of 0 hides the bubble, so the menu starts with no badge.
        setChatUnreadCount(0);
    }

    public void setYoNavigation(YoNavigator navigator) {
        binding.yoView.setNavigator(navigator);
    }

    public void onMenuSelected(MenuViewItems selected) {
        // Every item is visited, so the old selection is switched off; a null selection matches no
        // item and leaves all of them inactive.
        for (MenuViewItems item : MenuViewItems.values()) {
            if (item == selected) {
                item.setActive(binding);
            } else {
                item.setInactive(binding);
            }
        }
    }

    /** Browse is selected with the profile on screen; without one the yo button is off. */
    public void onMenuSelectedWithUser(MenuViewItems selected, User user) {
        onMenuSelected(selected);
        if (user == null) {
            setYoInactive();
        }
    }

    public void clearMenuSelection() {
        onMenuSelected(null);
    }

    /** The yo button only works on browse. */
    public void setCurrentFragment(Class fragmentClass) {
        // Only the simple name is compared: any class named BrowseFragment keeps the current yo
        // state, and every other fragment turns it off and drops yoDarling.
        if (!"BrowseFragment".equals(fragmentClass.getSimpleName())) {
            setYoInactive();
        }
    }

    /** Selects the menu item of a fragment restored by the fragment manager. */
    public void updateForFragment(Class fragmentClass) {
        // A name not listed here, such as NotificationsFragment, reaches default and leaves no
        // menu item highlighted.
        switch (fragmentClass.getSimpleName()) {
            case "BrowseFragment":
                onMenuSelected(MenuViewItems.MENU_BROWSE);
                break;
            case "ChatsFragment":
                onMenuSelected(MenuViewItems.MENU_CHAT);
                break;
            case "CutiesFragment":
                onMenuSelected(MenuViewItems.MENU_CUTIES);
                break;
            case "StoriesFragment":
                onMenuSelected(MenuViewItems.MENU_STORIES);
                break;
            default:
                clearMenuSelection();
                break;
        }
    }

    public void setYoState(Darling darling, User user) {
        yoDarling = darling;
        // The Darling is stored even when stateFor returns YO_INACTIVE for a null user;
        // openYoMatch checks the button state first, so it stays unused then.
        binding.yoView.setState(YoView.stateFor(darling, user));
    }

    public void setYoInactive() {
        yoDarling = null;
        binding.yoView.setState(YoView.YoState.YO_INACTIVE);
    }

    public boolean isYoMatch() {
        return binding.yoView.getState() == YoView.YoState.YO_MATCH;
    }

    /** After a yo: a match opens the match screen. */
    public void openYoMatch() {
        // The button shows YO_MATCH only when stateFor found a matchedAt on the Darling, and
        // yoDarling is that same Darling.
        if (isYoMatch()) {
            getNavigator().openMatch(yoDarling);
        }
    }

    /** After a yo back from a notification or banner. */
    public void openDarlingIfMatched(Darling darling) {
        // Unlike openYoMatch, this checks the given Darling itself and ignores the button; a null
        // or unmatched Darling does nothing.
        if (darling != null && darling.getMatchedAt() != null) {
            getNavigator().openMatch(darling);
        }
    }

    public void setChatUnreadCount(Integer count) {
        // A null count becomes 0. For example, null sets the text "0" and hides the bubble, while
        // 5 shows "5".
        chatUnreadCount = count == null ? 0 : count;
        binding.chatBubble.setText(String.valueOf(chatUnreadCount));
        binding.chatBubble.setVisibility(chatUnreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    public void refreshUnreadCounts() {
        // Sets the stored count again so the badge text and visibility are redrawn without
        // changing the count.
        setChatUnreadCount(chatUnreadCount);
    }

    public void openProfile() {
        getNavigator().openProfileEdit();
    }

    public void openCuties() {
        getNavigator().showCuties();
    }

    public void openNotificationsList() {
        getNavigator().showNotifications();
    }

    public void openFilters() {
        getNavigator().openSearchFilter();
    }
}
