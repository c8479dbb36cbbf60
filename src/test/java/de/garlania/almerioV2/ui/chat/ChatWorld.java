package de.garlania.almerioV2.ui.chat;

import java.lang.reflect.Field;
import java.util.List;

import app.core.ChatPusherManager;
import app.prefs.AppPreferences;
import backend.BackendServer;
import backend.Realtime;
import com.pusher.client.Pusher;
import de.garlania.almerio.api.model.Chat;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.EmailLoginRequest;
import de.garlania.almerio.api.request.signup.EmailSignupRequest;
import de.garlania.almerioV2.AlmeRioApp;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The backend and realtime stand-ins with Ann, the app's signed-in user, matched with Bob. Bob
 * acts over plain HTTP with his own token.
 */
public class ChatWorld {
    public final BackendServer server;
    public final Realtime realtime;
    public final AppPreferences session = AlmeRioApp.getSession();
    public final User bob;
    public final User ann;
    public final Chat chat;
    private final String bobToken;

    public ChatWorld() throws Exception {
        server = new BackendServer(0).start();
        realtime = Realtime.attach(server, 0);
        session.setBaseUrl(server.getBaseUrl().replaceAll("/$", ""));
        session.saveApiIndex(AlmeRioApp.getApi().fetchApiIndex().blockingFirst());
        bob = signUp("bob@example.org", "Bob");
        bobToken = session.getToken();
        ann = signUp("ann@example.org", "Ann");
        yo(bob);
        logIn("bob@example.org");
        yo(ann);
        logIn("ann@example.org");
        chat = AlmeRioApp.getApi().getChat(yoTarget(bob).getLinks().getOneToOneChat().getHref()).blockingGet();
        resetPusher();
    }

    /** The app's realtime client goes: the next subscription connects to the realtime stand-in now in the API index. */
    public static void resetPusher() throws Exception {
        if (pusher() != null) {
            pusher().disconnect();
        }
        pusherField().set(ChatPusherManager.getInstance(), null);
    }

    private static Pusher pusher() throws Exception {
        return (Pusher) pusherField().get(ChatPusherManager.getInstance());
    }

    private static Field pusherField() throws Exception {
        Field field = ChatPusherManager.class.getDeclaredField("pusher");
        field.setAccessible(true);
        return field;
    }

    /** Whether the app's realtime client has joined the chat's channel. */
    public boolean subscribed() throws Exception {
        return subscribed("presence-chat-" + chat.getId());
    }

    /** Whether the app's realtime client has joined the channel. */
    public static boolean subscribed(String channel) throws Exception {
        return pusher() != null && pusher().getPresenceChannel(channel) != null && pusher().getPresenceChannel(channel).isSubscribed();
    }

    public User signUp(String email, String nickname) {
        User user = AlmeRioApp.getApi().signUpWithEmail(new EmailSignupRequest(email, "secret1", nickname,
                "female", "male", "1990-01-01", "uuid", "uuid2", "1.0")).blockingGet();
        session.saveUser(user);
        return user;
    }

    public void logIn(String email) {
        session.saveUser(AlmeRioApp.getApi().loginWithEmail(new EmailLoginRequest(email, "secret1", "uuid", "uuid2", "1.0")).blockingGet());
    }

    private User yoTarget(User other) {
        return AlmeRioApp.getApi().getUser(other.getId()).blockingGet();
    }

    /** The signed-in user sends a yo to the other user. */
    public void yo(User other) {
        AlmeRioApp.getApi().getDarlingDetails(yoTarget(other).getLinks().getYo().getHref()).blockingFirst();
    }

    public String messagesHref() {
        return chat.getMembership().getLinks().getMessages().getHref();
    }

    public void bobSays(String text) throws Exception {
        Request request = new Request.Builder().url(messagesHref()).header("Authorization", bobToken)
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"text\":\"" + text + "\"}")).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    /** Ann's chats as the server has them now. */
    public List<Chat> chats() {
        return AlmeRioApp.getApi().getChats("50").blockingGet().response().body();
    }

    /** The app's realtime client leaves first, so it doesn't try the stopped stand-in again. */
    public void stop() throws Exception {
        resetPusher();
        realtime.stop();
        server.stop();
    }
}
