/*
 * Binds one chat-message notification to a list row through a data-binding layout. bind resolves a
 * Type from the attachment: a DEFAULT message shows its own text, the partner's avatar and an
 * action button (yo back or open chat), while any other Type shows a locked placeholder whose text
 * comes from that Type. Both paths then style the row as read or unread from readAt. findPartner
 * picks the other user on the message and feeds the avatar, the profile link and the button setup,
 * and markAsRead restyles the row through the base class.
 */
package de.garlania.almerioV2.ui.adapters.notifications;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import banner.BannerController;
import com.squareup.picasso.Picasso;

import de.garlania.almerio.api.model.UserMini;
import de.garlania.almerio.api.response.MyChatMessageResponse;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.databinding.ItemBinding;
import de.garlania.almerioV2.ui.chat.ChatActivity;
import de.garlania.almerioV2.ui.main.MainActivity;
import de.garlania.almerioV2.ui.profile.view.ProfileViewActivity;
import de.garlania.almerioV2.utils.AnalyticsTracker;
import de.garlania.almerioV2.utils.DateFormatter;
import de.garlania.almerioV2.utils.ChatMessageUtils;
import de.garlania.yocutiegoogle.R;

public class NotificationUserHolder extends BaseNotificationHolder {

    private final ItemBinding binding;
    /**
     * Launch context for the profile and chat screens, and the receiver of sendYoBack requests.
     */
    private MainActivity activity;

    public NotificationUserHolder(ItemBinding binding, String lastReadMessage, MainActivity activity) {
        super(binding.getRoot(), lastReadMessage);

        this.binding = binding;
        // Hands this holder to the layout's holder variable so binding expressions can reach it.
        this.binding.setHolder(this);
        this.activity = activity;
    }

    @Override
    public void bind(MyChatMessageResponse userMessage) {
        super.bind(userMessage);

        binding.dateText.setText(DateFormatter.formatDate(userMessage.getCreatedAt(), AlmeRioApp.getContext()));

        // resolve reads getAttachment() without a null check, so every message bound here needs an
        // attachment.
        Type type = Type.resolve(userMessage);

        if(type == Type.DEFAULT) {
            // Type: Default
            binding.messageText.setText(userMessage.getText());
            binding.avatarImage.setVisibility(View.VISIBLE);
            binding.lockedView.setVisibility(View.INVISIBLE);
            binding.actionButton.setVisibility(View.VISIBLE);

            // Null when neither user on the message differs from the session user; the avatar
            // click then opens the profile with a null user.
            final UserMini partner = findPartner(userMessage);

            binding.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProfileViewActivity.start(activity, partner, R.string.title_cuties, null);
                }
            });

            loadAvatar(userMessage);

            final Button button = binding.actionButton;
            // Only YO_RECEIVED and YO_MATCH set the title, icon and button here; any other
            // attachment type leaves them as the previous bind set them.
            switch (userMessage.getAttachment().getType()) {
                case YO_RECEIVED:
                    setupYoBackButton(button, userMessage);
                    break;
                case YO_MATCH:
                    setupChatButton(button, userMessage);
                    break;
            }

        } else {
            // Type: *
            binding.messageText.setText(type.getTitleRes());
            binding.avatarImage.setVisibility(View.INVISIBLE);
            binding.lockedView.setVisibility(View.VISIBLE);
            binding.actionButton.setVisibility(View.INVISIBLE);

            switch (userMessage.getAttachment().getType()) {
                case YO_RECEIVED:
                    binding.titleText.setText(R.string.notifications_user_title_recived);
                    binding.typeIcon.setImageResource(R.drawable.notification_yo);
                    break;
                case YO_MATCH:
                    binding.titleText.setText(R.string.notifications_user_title_match);
                    binding.typeIcon.setImageResource(R.drawable.notifications_heart);
                    break;
            }
        }

        // Runs on both paths and sets background, indicator and ring icon in each case, so a
        // recycled row never keeps the previous message's read styling.
        updateReadState(userMessage);

        // Applies pending binding changes at once, so the row is fully updated before it is laid
        // out.
        binding.executePendingBindings();
    }

    /**
     * A non-null readAt means read: white background, hidden unread dot and the plain ring icon;
     * otherwise the unread colour, a visible dot and the selected ring icon.
     */
    private void updateReadState(MyChatMessageResponse userMessage) {
        if (userMessage.getReadAt() != null) {
            binding.getRoot().setBackgroundColor(AlmeRioApp.getContext().getResources().getColor(R.color.white));
            binding.unreadIndicator.setVisibility(View.INVISIBLE);
            binding.ringIcon.setImageResource(R.drawable.ring_notification_icon);
        } else {
            binding.getRoot().setBackgroundColor(AlmeRioApp.getContext().getResources().getColor(R.color.notitifcationBackgroundColorUnread));
            binding.unreadIndicator.setVisibility(View.VISIBLE);
            binding.ringIcon.setImageResource(R.drawable.ring_notification_icon_selected);
        }
    }

    /**
     * Returns the first of userMini and darling whose id differs from the session user's id; e.g.
     * userMini id equal to mine and darling id "b" returns the darling, and both null or both mine
     * returns null.
     */
    private static UserMini findPartner(MyChatMessageResponse userMessage) {

        String myId = AlmeRioApp.getSession().getUser().getId();
        UserMini partner0 = userMessage.getUserMini();
        UserMini partner1 = userMessage.getDarling();

        if (partner0 != null && !partner0.getId().equals(myId)) {
            return partner0;
        }
        if (partner1 != null && !partner1.getId().equals(myId)) {
            return partner1;
        }
        return null;
    }

    private void loadAvatar(MyChatMessageResponse userMessage) {
        // The URL must be longer than one character to be loaded; null, empty or one-character
        // values fall back to the placeholder icon.
        String picUrl = userMessage.getUserPictureSmall(findPartner(userMessage));
        if (picUrl != null && picUrl.length() > 1) {
            Picasso.get()
                    .load(picUrl)
                    .into(binding.avatarImage);
        } else {
            // Cancelling first stops a load started for an earlier message on this recycled view
            // from replacing the placeholder later.
            Picasso.get().cancelRequest(binding.avatarImage);
            binding.avatarImage.setImageResource(R.drawable.profile_icon);
        }
    }

    /**
     * applyReadStyle is passed as the callback to the base class; the analytics event is tracked
     * as soon as markMessageRead returns.
     */
    public void markAsRead() {
        super.markMessageRead(() -> applyReadStyle());
        AnalyticsTracker.getInstance().trackEvent("click_notification_read");
    }

    private void applyReadStyle() {
        binding.getRoot().setBackgroundColor(AlmeRioApp.getContext().getResources().getColor(R.color.white));
        binding.unreadIndicator.setVisibility(View.INVISIBLE);
        binding.ringIcon.setImageResource(R.drawable.ring_notification_icon);
    }

    /**
     * Sets the yo title and icon, then shows a "yo back" button only when a partner exists;
     * without one the button stays invisible.
     */
    private void setupYoBackButton(Button button, final MyChatMessageResponse msg) {
        binding.titleText.setText(R.string.notifications_user_title_recived);
        binding.typeIcon.setImageResource(R.drawable.notification_yo);
        final UserMini partner = findPartner(msg);
        if(partner != null) {
            button.setVisibility(View.VISIBLE);
            button.setText(R.string.notifications_yo_back);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.w("Banner", "" + button.getText());
                    // For session user 7 and partner 9 the URL is the session base URL followed by
                    // "/user/7/darling/9".
                    String url = AlmeRioApp.getSession().getBaseUrl() + "/user/" + AlmeRioApp.getSession().getUser().getId() + "/darling/" + partner.getId();
                    activity.sendYoBack(url);
                    AnalyticsTracker.getInstance().trackEvent("click_on_yo_back_banner");
                }
            });
        } else {
            button.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The chat button is shown only when a partner exists and ChatMessageUtils.canOpenChat accepts
     * the message.
     */
    private void setupChatButton(Button button, final MyChatMessageResponse msg) {
        binding.titleText.setText(R.string.notifications_user_title_match);
        binding.typeIcon.setImageResource(R.drawable.notifications_heart);
        if(findPartner(msg) != null && ChatMessageUtils.canOpenChat(msg)) {
            button.setVisibility(View.VISIBLE);
            button.setText(R.string.notifications_chat);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The banner is hidden before the chat screen starts.
                    BannerController.getInstance().hide();
                    Log.w("Banner", "" + button.getText());
                    UserMini darling = msg.getDarling();
                    String darlingPictureOriginal = ChatMessageUtils.getDarlingPicture(msg);
                    // A missing darling gives an empty nickname, and the null darling is still
                    // passed to ChatActivity.
                    String darlingsNickname = darling != null ? darling.getNickname() : "";
                    String chatId = msg.getOneToOneChat();
                    ChatActivity.start(activity, chatId, darlingsNickname, darlingPictureOriginal, darling, false);
                }
            });
        } else {
            button.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sorts a message into the full row (DEFAULT) or one of the locked placeholders, each with its
     * own title string.
     */
    enum Type {

        YO_RECEIVED_CONTENT_USER_NULL {
            @Override
            public int getTitleRes() {
                return R.string.notification_user_deleted;
            }
        },

        YO_RECEIVED_CONTENT_NULL {
            @Override
            public int getTitleRes() {
                return R.string.notification_yo_received_lock;
            }
        },

        YO_MATCH_CONTENT_DARLING_NULL {
            @Override
            public int getTitleRes() {
                return R.string.notification_user_deleted;
            }
        },
        YO_MATCH_CONTENT_MATCHED_AT_NULL {
            @Override
            public int getTitleRes() {
                return R.string.notification_yo_received_lock;
            }
        },
        YO_MATCH_CONTENT_NULL {
            @Override
            public int getTitleRes() {
                return R.string.notification_yo_received_lock;
            }
        },

        DEFAULT {
            @Override
            public int getTitleRes() {
                return 0;
            }
        }

        ;

        /**
         * Checks run in order, so content is tested first: a YO_RECEIVED with null content and
         * null userMini gives YO_RECEIVED_CONTENT_NULL, not the user-deleted case. A YO_MATCH with
         * content and a darling but isMatch false gives YO_MATCH_CONTENT_MATCHED_AT_NULL, and any
         * other attachment type gives DEFAULT.
         */
        public static Type resolve(MyChatMessageResponse response) {
            switch (response.getAttachment().getType()) {

                case YO_RECEIVED:
                    if (response.getAttachment().getContent() == null) {
                        return YO_RECEIVED_CONTENT_NULL;
                    }
                    if (response.getUserMini() == null) {
                        return YO_RECEIVED_CONTENT_USER_NULL;
                    }
                    break;
                case YO_MATCH:
                    if (response.getAttachment().getContent() == null) {
                        return YO_MATCH_CONTENT_NULL;
                    }
                    if (response.getDarling() == null) {
                        return YO_MATCH_CONTENT_DARLING_NULL;
                    }
                    if (!response.isMatch()) {
                        return YO_MATCH_CONTENT_MATCHED_AT_NULL;
                    }
                    break;
            }

            return DEFAULT;
        }


        public abstract int getTitleRes();
    }
}
