/*
 * Builds and shows an in-app banner for an incoming chat-message notification. show stores the
 * host activity in a static field, attaches the banner layout through BannerController and sets a
 * close time read from Firebase Remote Config. It then picks a fill routine from the attachment
 * type, wires the dismiss-on-touch and snooze listeners, and finally displays the banner. The fill
 * routines look up child views of the one shared banner view, and their click handlers read the
 * stored host activity when clicked, so each later show also changes the activity that earlier
 * handlers use. Sender data and avatar URLs come from ChatMessageParser, which reads the raw
 * attachment content.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.garlania.almerio.api.model.Chat;
import de.garlania.almerio.api.model.ChatMessage;
import de.garlania.almerio.api.model.ChatMessageAttachment;
import de.garlania.almerio.api.model.Story;
import de.garlania.almerio.api.model.UserMini;
import de.garlania.almerio.api.response.MyChatMessageResponse;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.almerioV2.ui.chat.ChatActivity;
import de.garlania.almerioV2.ui.main.MainActivity;
import de.garlania.almerioV2.ui.main.stories.StoryLikesActivity;
import de.garlania.almerioV2.ui.profile.PremiumPayActivity;
import de.garlania.almerioV2.ui.profile.view.ProfileViewActivity;
import de.garlania.yocutiegoogle.R;
import de.hdodenhof.circleimageview.CircleImageView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import snooze.SnoozeAction;
import banner.BannerController;
import network.ApiRequest;

public class BannerNotification {

    /**
     * Set at the start of every show and read by avatar sizing and by every click handler; the Yo
     * banner handlers cast it to MainActivity, so those banners need that activity as host.
     */
    private static Activity hostActivity;

    /**
     * Picks whichever of the message's user and darling has an id different from the session
     * user's id, trying the user first, and returns null if both are missing or both match.
     * Example: user id "7", darling id "9", session id "7" gives the darling.
     */
    private static UserMini getOtherUser(final MyChatMessageResponse notification) {
        UserMini otherUser = null;

        String myId = AlmeRioApp.getSession().getUser().getId();
        UserMini user = notification.getUserMini();
        UserMini darling = notification.getDarling();

        if (user != null && !user.getId().equals(myId)) {
            otherUser = user;
        } else if (darling != null && !darling.getId().equals(myId)) {
            otherUser = darling;
        }

        return otherUser;
    }

    /**
     * The width comes from a dimension resource while the height keeps its layout value; the cast
     * needs the avatar to sit inside a LinearLayout. It also makes the avatar visible, which
     * matters because the picture and story banners set it INVISIBLE.
     */
    private static void setAvatarSize(ImageView avatar) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) avatar.getLayoutParams();
        params.width = (int) hostActivity.getResources().getDimension(R.dimen.notitifcation_avatar_width);
        avatar.setVisibility(View.VISIBLE);
        avatar.setLayoutParams(params);
    }

    /**
     * YO_MATCH messages show the other participant's picture and every other type shows the
     * attachment user's picture. The click listener dismisses the banner and opens the profile of
     * the user parsed from the attachment content, and does nothing when the parser returns null
     * because the content is absent.
     */
    private static void bindAvatar(final MyChatMessageResponse message, ImageView avatar) {
        if(message.getAttachment().getType() == ChatMessageAttachment.TypeEnum.YO_MATCH) {
            loadOtherUserAvatar(message, avatar);
        } else {
            loadUserAvatar(message, avatar); // default
        }
        setAvatarSize(avatar);
        avatar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BannerController.getInstance().dismiss();
                UserMini user = ChatMessageParser.getChatUser(message);
                if (user != null) {
                    // The switch holds only a default branch, so every attachment type opens the
                    // profile view with the cuties title.
                    switch (message.getAttachment().getType()) {
                        default:
                            ProfileViewActivity.start(hostActivity, user, R.string.title_cuties, null);
                    }
                }
            }
        });
    }

    /**
     * A URL of length 0 or 1, including the empty string the parser returns when any link level is
     * missing, falls back to the bundled profile icon.
     */
    private static void loadUserAvatar(MyChatMessageResponse chatMessage, ImageView avatar) {
        String pictureUrl = ChatMessageParser.getUserPictureSmallUrl(chatMessage);
        if (pictureUrl.length() > 1) {
            PictureLoader.loadUrl(pictureUrl, avatar);
        } else {
            avatar.setImageResource(R.drawable.profile_icon);
        }
    }

    /**
     * Uses the same fallback as loadUserAvatar, but takes the URL for the participant chosen by
     * getOtherUser, which may be null when no other participant exists.
     */
    private static void loadOtherUserAvatar(MyChatMessageResponse chatMessage, ImageView avatar) {
        String pictureUrl = chatMessage.getUserPictureSmall(getOtherUser(chatMessage));
        if (pictureUrl.length() > 1) {
            PictureLoader.loadUrl(pictureUrl, avatar);
        } else {
            avatar.setImageResource(R.drawable.profile_icon);
        }
    }

    /**
     * The listener returns false, so the touch is not consumed, and a new SnoozeAction is built
     * and executed for every touch event that reaches the button, not only once per tap.
     */
    private static void setupSnoozeButton(final BaseActivity activity, final ChatMessage chatMessage) {
        // snooze the banner message on snooze button touch
        ImageView button = (ImageView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerSnoozeButton);
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SnoozeAction removeSnoozeAction = new SnoozeAction(activity, chatMessage);
                removeSnoozeAction.execute();
                return false;
            }
        });
    }

    /**
     * Used for picture, video, picture-verification and untyped attachments. The title is the
     * message text, the body is the rendered story HTML when a story is attached, and the action
     * button holder is hidden with its height set to the closed-menu dimension. The attachment
     * picture loads with the bell drawable as fallback. The title icon and avatar are made
     * INVISIBLE, which keeps their space in the layout.
     */
    private static void showPictureBanner(final MyChatMessageResponse chatMessage) {
        ((TextView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerTitle)).setText(chatMessage.getText()); // title

        Story picture = chatMessage.getStoryAttachment();
        if (picture != null) {
            TextView likeDescription;
            likeDescription = (TextView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerBody);
            likeDescription.setText(DialogUtils.fromHtml(picture.getRendered()));
        }

        LinearLayout buttonHolder = (LinearLayout) BannerController.getInstance().getBannerView().findViewById(R.id.bannereButtonHolder);
        buttonHolder.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = buttonHolder.getLayoutParams();
        params.height =  (int)AlmeRioApp.getContext().getResources().getDimension(R.dimen.chat_menu_closed);
        buttonHolder.setLayoutParams(params);

        buttonHolder = (LinearLayout) BannerController.getInstance().getBannerView().findViewById(R.id.bannereButtonHolder);
        params = buttonHolder.getLayoutParams();
        params.height =  (int)AlmeRioApp.getContext().getResources().getDimension(R.dimen.chat_menu_closed);
        buttonHolder.setLayoutParams(params);

        ImageView titleImage = (ImageView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerTitleIcon);
        titleImage.setVisibility(View.INVISIBLE);
        ImageView image = ((ImageView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerImage)); // picture
        PictureLoader.loadPicture(chatMessage.getAttachmentPicture(), image, R.drawable.notification_bell);
        image.setVisibility(View.VISIBLE);

        CircleImageView avatar = ((CircleImageView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerAvatar));
        avatar.setVisibility(View.INVISIBLE);
    }

    /**
     * The view and activity go to BannerController.attach with the banner layout; baseActivity is
     * used only for the snooze action. A null attachment type uses the picture layout.
     * STORY_UPVOTE fills its banner but logs no shown event, and any type not listed fills nothing
     * before the banner is still shown.
     */
    public static void show(View view, final Activity activity, final MyChatMessageResponse chatMessage, final BaseActivity baseActivity) {
        hostActivity = activity;
        BannerController.attach(view, hostActivity, BannerController.containerId, R.layout.view_banner_notification);
        BannerController.getInstance().getBannerView().setBackgroundColor(AlmeRioApp.getContext().getResources().getColor(R.color.transparent));

        // load the close remote config time
        int timeToClose = (int) FirebaseRemoteConfig.getInstance().getLong("in_app_notification_close_time");
        BannerController.getInstance().setCloseTime(timeToClose);

        if (chatMessage.getAttachment().getType() != null) {
            switch (chatMessage.getAttachment().getType()) {
                case YO_RECEIVED:
                    // Yo push notification
                    showYoBanner(chatMessage);
                    Analytics.getInstance().logEvent(R.string.event_banner_yo_shown);
                    break;
                case YO_MATCH:
                    // Match push notification
                    showMatchBanner(chatMessage);
                    Analytics.getInstance().logEvent(R.string.event_banner_match_shown);
                    break;
                case PICTURE_VERIFICATION:
                    // Picture verification push notification
                    showPictureBanner(chatMessage);
                    Analytics.getInstance().logEvent(R.string.event_banner_system_shown);
                    break;
                case PICTURE:
                    showPictureBanner(chatMessage);
                    Analytics.getInstance().logEvent(R.string.event_banner_system_shown);
                    break;
                case VIDEO:
                    showPictureBanner(chatMessage);
                    Analytics.getInstance().logEvent(R.string.event_banner_system_shown);
                    break;
                case STORY_UPVOTE: // story like
                    showStoryBanner(chatMessage);
                    break;
            }
        } else {
            // any type picture -> default
            showPictureBanner(chatMessage);
        }

        // close on banner touch
        LinearLayout product = (LinearLayout) BannerController.getInstance().getBannerView().findViewById(R.id.bannerLayout);
        // Any touch that reaches the banner layout dismisses it; returning false leaves the event
        // unconsumed.
        product.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                BannerController.getInstance().dismiss();
                return false;
            }
        });

        // snooze action
        setupSnoozeButton(baseActivity, chatMessage);

        // show banner
        BannerController.getInstance().show();
    }

    /**
     * Fills the banner for a story like. The message text is the title, the rendered story HTML is
     * the body when a story is attached, and the attachment picture loads with the bell fallback
     * while the title icon and avatar are hidden. The action button is relabelled to view the
     * likes.
     */
    private static void showStoryBanner(final MyChatMessageResponse chatMessage) {

        ((TextView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerTitle)).setText(chatMessage.getText());

        TextView likeDescription;
        final Story story = chatMessage.getStoryAttachment();
        if (story != null) {
            likeDescription = (TextView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerBody);
            likeDescription.setText(DialogUtils.fromHtml(story.getRendered()));
        }

        Button button = (Button) BannerController.getInstance().getBannerView().findViewById(R.id.bannerActionYo);
        button.setText(R.string.story_likes_view);

        ImageView titleImage = (ImageView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerTitleIcon);
        titleImage.setVisibility(View.INVISIBLE);
        ImageView image = ((ImageView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerImage)); // picture
        PictureLoader.loadPicture(chatMessage.getAttachmentPicture(), image, R.drawable.notification_bell);
        image.setVisibility(View.VISIBLE);
        CircleImageView avatar = ((CircleImageView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerAvatar));
        avatar.setVisibility(View.INVISIBLE);

        // The listener captures the story as read above, which is null when the message carries
        // none. Unlike the match and avatar handlers, it starts the likes screen without
        // dismissing the banner, then logs the event with the in-app origin.
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                StoryLikesActivity.start(hostActivity, hostActivity.getResources().getString(R.string.story_likes_title), story);
                Analytics.getInstance().logEventWithOrigin(R.string.event_story_likes_view, R.string.event_origin_in_app);
            }
        });
    }

    /**
     * Fills the banner for a match with a fixed title, a heart icon, the picture hidden and the
     * other participant's avatar bound through bindAvatar. When the attachment content parses to a
     * user, the body shows the message text and the action button becomes "CHAT". Otherwise the
     * body shows the no-user text and the button is not touched here.
     */
    private static void showMatchBanner(final MyChatMessageResponse chatMessage) {

        ((TextView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerTitle)).setText(R.string.notifications_user_title_match);

        ImageView titleImage = (ImageView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerTitleIcon);
        titleImage.setImageResource(R.drawable.notifications_heart);

        TextView infoView = (TextView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerBody);

        if(ChatMessageParser.getChatUser(chatMessage) != null) {
            infoView.setText(chatMessage.getText());
            final Button chatButton = (Button) BannerController.getInstance().getBannerView().findViewById(R.id.bannerActionYo);
            chatButton.setText("CHAT");
            chatButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    BannerController.getInstance().dismiss();
                    Log.w("Banner",  "" + chatButton.getText());

                    // Clicking dismisses the banner first and then requests the one-to-one chat
                    // through the API. Only onSuccess is overridden, so ChatActivity opens only
                    // when the request succeeds, and failures are left to ApiRequest with the host
                    // activity it receives.
                    new ApiRequest<Chat>().execute(AlmeRioApp.getApi().getChat(chatMessage.getOneToOneChat()), new ApiRequest.ApiCallback<Chat>() {
                        @Override
                        public void onSuccess(Chat data) {
                            ChatActivity.start(hostActivity, data);
                        }
                    }, hostActivity);
                }
            });
        } else {
            infoView.setText(R.string.notification_no_user);
        }

        ((ImageView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerImage)).setVisibility(View.GONE); // picture
        CircleImageView avatar = ((CircleImageView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerAvatar));
        bindAvatar(chatMessage, avatar);
    }

    /**
     * Fills the banner for a received Yo. Premium session users see the message text and a Yo-back
     * button when the sender parses, or the no-user text when it does not, and in both cases the
     * sender's avatar is bound. Non-premium users see a premium-only text, the generic profile
     * icon sized like an avatar and a button that opens the premium payment screen.
     */
    private static void showYoBanner(final MyChatMessageResponse chatMessage) {

        ((TextView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerTitle)).setText(R.string.notifications_user_title_recived);

        ImageView titleImage = (ImageView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerTitleIcon);
        titleImage.setImageResource(R.drawable.notification_yo);

        final TextView infoView;
        infoView = (TextView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerBody);

        ((ImageView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerImage)).setVisibility(View.GONE); // picture
        CircleImageView avatar = ((CircleImageView) BannerController.getInstance().getBannerView().findViewById(R.id.bannerAvatar));

        // Yo back: only premium users can send Yos
        if(AlmeRioApp.getSession().getUser().isPremium()) {
            if(ChatMessageParser.getChatUser(chatMessage) != null) {
                infoView.setText(chatMessage.getText());
                final Button backButton = (Button) BannerController.getInstance().getBannerView().findViewById(R.id.bannerActionYo);
                backButton.setText(R.string.notifications_yo_back);
                backButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Log.w("Banner",  "" + backButton.getText());
                        // The URL is the session base URL plus "/user/{own id}/darling/{sender
                        // id}"; for example, own id "12" and sender "34" give base +
                        // "/user/12/darling/34". It is passed with the in-app origin to
                        // MainActivity.sendYoTracked, and the banner is not dismissed here.
                        String url = AlmeRioApp.getSession().getBaseUrl() + "/user/" + AlmeRioApp.getSession().getUser().getId() + "/darling/" + ChatMessageParser.getUserId(chatMessage);
                        ((MainActivity) hostActivity).sendYoTracked(url, R.string.event_origin_in_app);
                    }
                });
            } else {
                infoView.setText(R.string.notification_no_user);
            }
            bindAvatar(chatMessage, avatar); // handles visibility and avatar size change too
        } else {
            // no Yos for non premium users
            infoView.setText(R.string.premium_notifications_received_yo_premium_only);
            avatar.setImageResource(R.drawable.profile_icon);
            // Needed because this branch skips bindAvatar, which would otherwise make the avatar
            // visible and set its width.
            setAvatarSize(avatar);
            final Button button = (Button) BannerController.getInstance().getBannerView().findViewById(R.id.bannerActionYo);
            button.setText(R.string.notifications_premium_button);
            // Starts the premium payment screen for a result with request code 6 on the host
            // activity, which the casts require to be a MainActivity, sliding it up over a staying
            // exit animation.
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ((MainActivity)hostActivity).startActivityForResult(new Intent((MainActivity)hostActivity, PremiumPayActivity.class), 6);
                    ((MainActivity)hostActivity).overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                }
            });
        }
    }
}
