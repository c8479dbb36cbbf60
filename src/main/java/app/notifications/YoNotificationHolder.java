/*
 * Renders a yo-received or yo-match notification row and wires its buttons to the profile, chat,
 * yo-back and premium screens of the hosting MainActivity. bind first resolves a BannerState from
 * the attachment. Any state other than DEFAULT replaces the picture and action button with banner
 * text. DEFAULT shows the other participant's picture and an action that depends on the attachment
 * type and the session user's premium flag. findOtherUser, used by both the state check and the
 * buttons, picks whichever of the message's user or darling is not the session user. Read styling
 * and the delete menu follow in every case.
 */
package app.notifications;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.squareup.picasso.Picasso;

import app.core.DateUtils;

import app.databinding.NotificationBaseBinding;

import de.garlania.almerio.api.model.Chat;
import de.garlania.almerio.api.model.ChatMessageAttachment;
import de.garlania.almerio.api.model.UserMini;
import de.garlania.almerio.api.response.MyChatMessageResponse;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.chat.ChatActivity;
import de.garlania.almerioV2.ui.main.MainActivity;
import de.garlania.almerioV2.ui.profile.PremiumPayActivity;
import de.garlania.almerioV2.ui.profile.view.ProfileViewActivity;
import de.garlania.yocutiegoogle.R;

import banner.BannerController;

import network.ApiRequest;

public class YoNotificationHolder extends NotificationHolder {

    private final NotificationBaseBinding binding;
    /**
     * Kept as MainActivity, not a plain Context, because the button handlers call its
     * startActivityForResult, overridePendingTransition and sendYoTracked.
     */
    private MainActivity activity;

    public YoNotificationHolder(NotificationBaseBinding binding, String chatId, MainActivity mainActivity, DeleteListener listener){
        super(binding.getRoot(), chatId, mainActivity, listener);
        this.binding = binding;
        this.binding.setHolder(this);
        this.activity = mainActivity;
    }

    public void readChat() {
        // Same flow as the other holders, except that the unread marker reset here is
        // readIndicator.
        super.markChatRead(() -> resetUnreadStyle());
    }

    private void resetUnreadStyle() {
        binding.getRoot().setBackgroundColor(AlmeRioApp.getContext().getResources().getColor(R.color.white));
        binding.readIndicator.setVisibility(View.INVISIBLE);
        binding.readIcon.setImageResource(R.drawable.ring_notification_icon);
    }

    @Override
    public void bind(final MyChatMessageResponse messageResponse) {
        super.bind(messageResponse);
        binding.time.setText(DateUtils.formatChatDate(messageResponse.getCreatedAt(), AlmeRioApp.getContext()));

        // Resolved once per bind; it decides between the banner layout and the interactive layout
        // below.
        final BannerState bannerState = BannerState.resolve(messageResponse);
        if(bannerState == BannerState.DEFAULT) {
            binding.userPicture.setVisibility(View.VISIBLE);
            // The banner stays hidden but keeps its space, while the picture and action button
            // show.
            binding.bannerLayout.setVisibility(View.INVISIBLE);
            binding.actionButton.setVisibility(View.VISIBLE);

            final Button actionButton = binding.actionButton;
            // A match is always shown in full, and a received yo only when the session user is
            // premium. Every other case takes the else branch, a locked placeholder with a premium
            // button.
            if (messageResponse.getAttachment().getType() == ChatMessageAttachment.TypeEnum.YO_MATCH ||
                    (messageResponse.getAttachment().getType() == ChatMessageAttachment.TypeEnum.YO_RECEIVED && isPremium2())) {
                binding.body.setText(messageResponse.getText());

                // Captured as final so the picture's click opens the profile of the participant
                // resolved at bind time.
                final UserMini other = findOtherUser(messageResponse);
                binding.userPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProfileViewActivity.start(activity, other, R.string.title_cuties, null);
                    }
                });

                // Loads the small picture of the same participant, falling back to the default
                // icon.
                loadProfilePicture(messageResponse);

                // The enclosing condition lets only YO_MATCH or YO_RECEIVED reach here, so both
                // types get their button set up.
                switch (messageResponse.getAttachment().getType()) {
                    case YO_RECEIVED:
                        setupYoBackButton(actionButton, messageResponse);
                        break;
                    case YO_MATCH:
                        setupMatchButton(actionButton, messageResponse);
                        break;
                }

            } else {
                binding.title.setText(R.string.notifications_user_title_recived);
                binding.typeIcon.setImageResource(R.drawable.notification_yo);

                // The placeholder hides who sent the yo: generic title, premium-only body and the
                // default profile icon.
                binding.body.setText(R.string.premium_notifications_received_yo_premium_only);
                binding.userPicture.setImageResource(R.drawable.profile_icon);

                actionButton.setText(R.string.notifications_premium_button);
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, PremiumPayActivity.class);
                        // Opens the premium purchase screen with a slide-up transition; the result
                        // returns to MainActivity under request code 6.
                        activity.startActivityForResult(intent, 6);
                        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                    }
                });

            }
        } else {
            // Banner states carry their own text resource, while title and icon still follow the
            // attachment type.
            binding.body.setText(bannerState.getTextResId());
            binding.userPicture.setVisibility(View.INVISIBLE);
            binding.bannerLayout.setVisibility(View.VISIBLE);
            binding.actionButton.setVisibility(View.INVISIBLE);
            // Non-DEFAULT states come only from these two types, so every banner gets a title and
            // icon here.
            switch (messageResponse.getAttachment().getType()) {
                case YO_RECEIVED:
                    binding.title.setText(R.string.notifications_user_title_recived);
                    binding.typeIcon.setImageResource(R.drawable.notification_yo);
                    break;
                case YO_MATCH:
                    binding.title.setText(R.string.notifications_user_title_match);
                    binding.typeIcon.setImageResource(R.drawable.notifications_heart);
                    break;
            }
        }

        // Runs in every state so a recycled row never keeps the previous message's read colours.
        updateReadStyle(messageResponse);
        binding.deleteOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(context,v);
            }
        });

        binding.executePendingBindings();
    }

    /**
     * Read messages get white, a hidden indicator and the plain ring icon; unread ones get the
     * unread colour, a visible indicator and the selected icon.
     */
    private void updateReadStyle(MyChatMessageResponse messageResponse) {
        if (messageResponse.getReadAt() != null) {
            binding.getRoot().setBackgroundColor(AlmeRioApp.getContext().getResources().getColor(R.color.white));
            binding.readIndicator.setVisibility(View.INVISIBLE);
            binding.readIcon.setImageResource(R.drawable.ring_notification_icon);
        } else {
            binding.getRoot().setBackgroundColor(AlmeRioApp.getContext().getResources().getColor(R.color.notitifcationBackgroundColorUnread));
            binding.readIndicator.setVisibility(View.VISIBLE);
            binding.readIcon.setImageResource(R.drawable.ring_notification_icon_selected);
        }
    }

    /**
     * Sets the received-yo title and icon, and shows a yo-back button only when another
     * participant exists; otherwise the button is hidden.
     */
    private void setupYoBackButton(final Button button, MyChatMessageResponse messageResponse) {
        binding.title.setText(R.string.notifications_user_title_recived);
        binding.typeIcon.setImageResource(R.drawable.notification_yo);


        final UserMini other = findOtherUser(messageResponse);

        if (other != null) {
            button.setVisibility(View.VISIBLE);
            button.setText(R.string.notifications_yo_back);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.w("Banner", button.getText() + "");
                    String darlingUuid = other.getId();
                    String from = AlmeRioApp.getSession().getUser().getId();
                    // Yo-back URL is <base>/user/<sessionUserId>/darling/<otherUserId>; e.g.
                    // session user a and other user b give <base>/user/a/darling/b, passed with
                    // the system origin to sendYoTracked.
                    String internalUrl =  AlmeRioApp.getSession().getBaseUrl() + "/user/" + from + "/darling/" + darlingUuid;
                    activity.sendYoTracked(internalUrl, R.string.event_origin_system);
                }
            });

        } else {
            button.setVisibility(View.INVISIBLE);
        }
    }

    private void setupMatchButton(final Button button, final MyChatMessageResponse message) {
        binding.title.setText(R.string.notifications_user_title_match);
        binding.typeIcon.setImageResource(R.drawable.notifications_heart);

        final UserMini other = findOtherUser(message);

        // Shows a chat button only for a confirmed match with a known other participant.
        if (other != null && message.isMatch()) {
            button.setVisibility(View.VISIBLE);
            button.setText(R.string.notifications_chat);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets the banner controller first; the chat screen opens only once getChat
                    // succeeds, using the fetched Chat.
                    BannerController.getInstance().reset();
                    Log.w("Banner", button.getText() + "");
                    new ApiRequest<Chat>().execute(AlmeRioApp.getApi().getChat(message.getOneToOneChat()), new ApiRequest.ApiCallback<Chat>() {
                        @Override
                        public void onSuccess(Chat data) {
                            ChatActivity.start(activity, data);
                        }
                    }, activity);
                }
            });
        } else {
            button.setVisibility(View.INVISIBLE);
        }
    }

    private void loadProfilePicture(MyChatMessageResponse message) {
        final String pictureUrl = message.getUserPictureSmall(findOtherUser(message));
        // Requires more than one character, so a null, empty or one-character URL falls back to
        // the default icon.
        if (pictureUrl != null && pictureUrl.length() > 1) {
            Picasso.get().load(pictureUrl).into(binding.userPicture);
        } else {
            binding.userPicture.setImageResource(R.drawable.profile_icon);
        }
    }

    // Returns whichever participant of the message is not the current user
    private static UserMini findOtherUser(MyChatMessageResponse message) {
        // The message's user wins over the darling when both differ from the session user. E.g.
        // user a, darling b and session b give a; session a gives b; both matching or null give
        // null.
        final String userId = AlmeRioApp.getSession().getUser().getId();

        final UserMini user = message.getUserMini();
        final UserMini darling = message.getDarling();

        if (user != null && !user.getId().equals(userId)) {
            return user;
        } else if (darling != null && !darling.getId().equals(userId)) {
            return darling;
        } else {
            return null;
        }
    }

    /**
     * Read from the session user at each bind, so a change in premium status shows on the next
     * bind.
     */
    private boolean isPremium2() {
        return AlmeRioApp.getSession().getUser().isPremium();
    }

    /**
     * Outcome of checking a yo attachment for missing data. Every value except DEFAULT makes the
     * row show a banner with getTextResId's text instead of the interactive layout.
     */
    enum BannerState {

        YO_RECEIVED_CONTENT_USER_NULL {
            public int getTextResId() {
                return R.string.notification_user_deleted;
            }
        },
        YO_RECEIVED_CONTENT_NULL {
            public int getTextResId() {
                return R.string.notification_yo_received_lock;
            }
        },
        YO_MATCH_CONTENT_DARLING_NULL {
            public int getTextResId() {
                return R.string.notification_user_deleted;
            }
        },
        YO_MATCH_CONTENT_MATCHED_AT_NULL {
            public int getTextResId() {
                return R.string.notification_yo_received_lock;
            }
        },
        YO_MATCH_CONTENT_NULL {
            public int getTextResId() {
                return R.string.notification_yo_received_lock;
            }
        },
        DEFAULT {
            public int getTextResId() {
                // The 0 is never shown, since bind reads getTextResId only for non-DEFAULT states.
                return 0;
            }
        };

        /**
         * Checks run in order and the first missing piece decides; e.g. a YO_MATCH with null
         * content returns YO_MATCH_CONTENT_NULL even if the other user is missing too. Other
         * attachment types always give DEFAULT.
         */
        public static BannerState resolve(MyChatMessageResponse message) {
            switch(message.getAttachment().getType()) {
                case YO_MATCH:
                    if(message.getAttachment().getContent() == null)
                        return YO_MATCH_CONTENT_NULL;
                    if(findOtherUser(message) == null)
                        return YO_MATCH_CONTENT_DARLING_NULL;
                    if(!message.isMatch())
                        return YO_MATCH_CONTENT_MATCHED_AT_NULL;
                    break;
                case YO_RECEIVED:
                    if(message.getAttachment().getContent() == null)
                        return YO_RECEIVED_CONTENT_NULL;
                    // Received yos check only the user field, whereas matches check for any
                    // participant other than the session user.
                    if(message.getUserMini() == null)
                        return YO_RECEIVED_CONTENT_USER_NULL;
                    break;
            }
            return DEFAULT;
        }

        public abstract int getTextResId();
    }
}
