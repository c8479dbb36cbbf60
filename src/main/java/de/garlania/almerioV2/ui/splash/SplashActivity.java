/*
 * Decides the first screen at launch. It checks the stored backend URL, then the stored user, then
 * the action of a push notification parsed from the intent, and otherwise starts onboarding. Every
 * branch except the chat one finishes the splash at once. The chat branch waits for the chat
 * request, and its success callback finishes the splash.
 */
package de.garlania.almerioV2.ui.splash;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

import app.core.ChatMessageParser;
import app.core.OnboardingFlow;
import app.prefs.AppPreferences;
import de.garlania.almerio.api.model.Chat;
import de.garlania.almerio.api.model.UserMini;
import de.garlania.almerio.api.response.MyChatMessageResponse;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.almerioV2.ui.chat.ChatActivity;
import de.garlania.almerioV2.ui.login.BaseUrlActivity;
import de.garlania.almerioV2.ui.login.LoginActivity;
import de.garlania.almerioV2.ui.profile.view.ProfileViewActivity;
import de.garlania.almerioV2.utils.notifications.model.PushNotificationActions;
import de.garlania.almerioV2.utils.notifications.model.PushNotificationBase;
import de.garlania.yocutiegoogle.R;
import io.reactivex.Single;
import network.ApiCallBuilder;
import events.UserObserver;

/**
 * The launcher. Without a backend it asks for one, without a session it opens login, and with a
 * session it runs the onboarding flow; a tapped push notification (extra "notification") opens
 * the chat or profile its action names.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences session = AlmeRioApp.getSession();
        // Parsing gives null when the intent carries no notification, so action is then null and
        // neither notification branch matches.
        PushNotificationBase notification = PushNotificationBase.parse(getIntent());
        PushNotificationActions action = notification == null ? null : PushNotificationActions.getAction(notification);
        // The checks run in order. Without a base URL the user check is not reached, and
        // notification actions are followed only when a user is stored.
        if (TextUtils.isEmpty(session.getBaseUrl())) {
            BaseUrlActivity.start(this);
        } else if (!session.hasUser()) {
            LoginActivity.start(this);
        } else if (action == PushNotificationActions.START_CHAT) {
            // The return skips the finish below, so the splash stays until the chat loads.
            // openChat finishes it on success.
            openChat(new Gson().fromJson(notification.payload, MyChatMessageResponse.class));
            return;
        } else if (action == PushNotificationActions.OPEN_PROFILE) {
            MyChatMessageResponse message = new Gson().fromJson(notification.payload, MyChatMessageResponse.class);
            // A chat message names its sender; a system message carries the user in its attachment.
            UserMini user = message.getAttachment() == null ? message.getSender() : ChatMessageParser.getChatUser(message);
            // The profile opens with the cuties title resource and null as its last argument.
            ProfileViewActivity.start(this, user, R.string.title_cuties, null);
        } else {
            new OnboardingFlow(this).startFlow();
        }
        // Removes the splash, so the back button does not return to it from the next screen.
        finish();
    }

    private void openChat(MyChatMessageResponse message) {
        // The chat is requested from the one-to-one chat link named in the notification's message.
        // The same Single is handed to UserObserver.
        final Single<Chat> call = new ApiCallBuilder<>(AlmeRioApp.getApi().getChat(message.getOneToOneChat())).prepare().toRequest();
        call.subscribe(new UserObserver<Chat>(this, call) {
            @Override
            public void onSuccess(Chat chat) {
                ChatActivity.start(SplashActivity.this, chat);
                // Finishes only after ChatActivity has started, because finishing earlier would
                // leave nothing on screen while the request runs.
                finish();
            }
        });
    }
}
