/*
 * Builds the main screen's top bar from a data-bound layout and keeps its selection and badge in
 * step with the fragment on screen. updateForFragment marks the icon whose fragment's simple class
 * name matches, shows the chat-menu button and its label only for ChatsFragment, and then closes
 * the chat menu. The open methods pass taps to the navigator from BaseView, while toggleChatMenu
 * and closeChatMenu only change the menu's visibility.
 */
package de.garlania.almerioV2.ui.views.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.TopViewBaseBinding;
import de.garlania.almerioV2.ui.main.MainActivity;
import de.garlania.almerioV2.ui.views.BaseView;
import de.garlania.yocutiegoogle.R;

/**
 * Top bar of the main screen: browse, chats, stories and notifications (with its badge), and the
 * chat menu.
 */
public class TopView extends BaseView<MainActivity> {

    private TopViewBaseBinding binding;

    public TopView(Context context) {
        super(context);
        init();
    }

    public TopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_top_bar, this, true);
        binding.setView(this);
        // Starts with the badge hidden and the chat menu closed; both calls need the binding
        // assigned just above.
        setNotificationsBubble(0);
        closeChatMenu();
    }

    public void setNotificationsBubble(int count) {
        binding.notificationsBadge.setText(String.valueOf(count));
        // Any count of 0 or less hides the badge. For example, 3 shows "3", while 0 and -1 are
        // GONE.
        binding.notificationsBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** Marks the icon of the fragment on screen; the chat menu belongs to the chats tab only. */
    public void updateForFragment(Class fragmentClass) {
        String name = fragmentClass.getSimpleName();
        binding.browseIcon.setSelected("BrowseFragment".equals(name));
        binding.chatsAvatar.setSelected("ChatsFragment".equals(name));
        binding.storiesIcon.setSelected("StoriesFragment".equals(name));
        binding.notificationsLayout.setSelected("NotificationsFragment".equals(name));
        binding.chatMenuButton.setVisibility("ChatsFragment".equals(name) ? View.VISIBLE : View.GONE);
        // The label is found by id rather than through the binding, and it copies the button's
        // visibility, so this line must come after the one above.
        findViewById(R.id.chatMenuLabel).setVisibility(binding.chatMenuButton.getVisibility());
        // Closing on each fragment change keeps an open chat menu from staying on screen over
        // another tab.
        closeChatMenu();
    }

    public void openBrowse() {
        getNavigator().showBrowse();
    }

    public void openChats() {
        getNavigator().showChats();
    }

    public void openStories() {
        getNavigator().showStories();
    }

    public void openNotifications() {
        getNavigator().showNotifications();
    }

    public void toggleChatMenu() {
        // Any state other than VISIBLE, including INVISIBLE, opens the menu.
        binding.chatMenu.setVisibility(binding.chatMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void closeChatMenu() {
        binding.chatMenu.setVisibility(View.GONE);
    }
}
