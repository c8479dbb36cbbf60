/*
 * Chat screen top bar that shows the other user's name and avatar and a collapsible menu for
 * closing, deleting or blocking. ChatActivity fills it through setContent and acts as its
 * navigator. Menu buttons call back into the navigator, and toggleMenu asks the navigator whether
 * delete is allowed. The menu is opened and closed by switching visibility and layout height
 * together.
 */
package de.garlania.almerioV2.ui.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.ChatTopBarBinding;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

import de.garlania.almerio.api.model.Chat;
import de.garlania.almerioV2.ui.views.BaseView;
import de.garlania.yocutiegoogle.R;

import navigation.ChatNavigator;

public class ChatTopBarView extends BaseView<ChatNavigator> {
    /**
     * Placeholder text until setUserName runs; setUserName leaves it unchanged when the nickname
     * is null.
     */
    public String displayName = "WWWWWWWWWWWWWWWWWWWWWWWWWWWW";
    private ChatTopBarBinding binding;

    public ChatTopBarView(Context context) {
        super(context);
        bindViews();
    }

    public ChatTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public ChatTopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    private void bindViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_chat_top_bar, this, true);
        binding.setChatTopBar(this);
    }

    /**
     * Any failure along the picture link chain, such as a missing other user or picture, falls
     * back to the default profile icon.
     */
    private void setDarlingAvatar(Chat chat) {
        try {
            Picasso.get().load(chat.getOtherUser().getMainPicture().getLinks().getPictureSmall().getHref()).into(binding.avatarImage);
        }catch (Exception error) {
            binding.avatarImage.setImageResource(R.drawable.profile_icon);
        }
    }

    /**
     * A null other user shows the deleted-user text. Names are upper-cased and cut to 22
     * characters plus "...", so a 30-character nickname shows 25 characters.
     */
    private void setUserName(Chat chat) {
        String userName;

        if (chat.getOtherUser() != null) {
            userName = chat.getOtherUser().getNickname();
        } else {
            userName = getResources().getString(R.string.chat_delete_user);
        }

        if (userName != null) {
            displayName = userName.toUpperCase();
            if (displayName.length()>22) {
                displayName = displayName.substring(0, 22) + ("...");
            }
            TextView v = findViewById(R.id.darlingName);
            v.setText(displayName);
        }
    }
    /**
     * Acts only when the menu is open, so calling it from every list touch or send leaves a closed
     * menu untouched.
     */
    public void hideMenu() {
        if(binding.menuLayout.getVisibility() == View.VISIBLE) {
            ViewGroup.LayoutParams params = binding.menuLayout.getLayoutParams();
            binding.menuLayout.setVisibility(View.INVISIBLE);
            params.height = (int) getResources().getDimension(R.dimen.chat_menu_closed);
            binding.menuLayout.setLayoutParams(params);
        }
    }
    public void closeChat() {
        getNavigator().onDismiss();
    }

    public void deleteChat()  {
        hideMenu();
        getNavigator().deleteChat();
    }

    public void hideButton() {
        binding.blockButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Opening picks the taller height when the navigator allows deletion and a shorter one with
     * the delete button hidden otherwise. Closing uses the closed height, and the new params are
     * applied in both cases.
     */
    public void toggleMenu() {
        ViewGroup.LayoutParams params = binding.menuLayout.getLayoutParams();

        if (binding.menuLayout.getVisibility() == View.INVISIBLE) {
            binding.menuLayout.setVisibility(View.VISIBLE);
            if(getNavigator().canDeleteChat()){
                binding.deleteButton.setVisibility(View.VISIBLE);
                params.height =  (int) getResources().getDimension(R.dimen.chat_menu_open);
            } else {
                binding.deleteButton.setVisibility(View.INVISIBLE);
                params.height =  (int) getResources().getDimension(R.dimen.chat_menu_open_without_delete);
            }
        } else {
            binding.menuLayout.setVisibility(View.INVISIBLE);
            params.height =  (int) getResources().getDimension(R.dimen.chat_menu_closed);
        }

        binding.menuLayout.setLayoutParams(params);
    }

    public void blockUser() {
        hideMenu();
        getNavigator().blockUser();
    }

    /**
     * Sets both the name and the avatar from the same chat; ChatActivity calls it once after
     * parsing the intent.
     */
    public void setContent(Chat chat) {
        setUserName(chat);
        setDarlingAvatar(chat);
    }
}
