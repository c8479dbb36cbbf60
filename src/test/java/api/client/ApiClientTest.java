package api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.prefs.AppPreferences;

import backend.BackendServer;

import de.garlania.almerio.api.model.Chat;
import de.garlania.almerio.api.model.ChatMessage;
import de.garlania.almerio.api.model.Darling;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.EmailLoginRequest;
import de.garlania.almerio.api.request.chat.SendMessageRequest;
import de.garlania.almerio.api.request.signup.EmailSignupRequest;
import de.garlania.almerioV2.AlmeRioApp;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data layer's jobs, through ApiClient as AlmeRioApp builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private BackendServer server;
    private AppPreferences session;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        session = AlmeRioApp.getSession();
        session.setBaseUrl(server.getBaseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private User signUp(String email, String nickname) {
        User user = AlmeRioApp.getApi().signUpWithEmail(new EmailSignupRequest(email, "secret1", nickname,
                "female", "male", "1990-01-01", "uuid", "uuid2", "1.0")).blockingGet();
        session.saveUser(user);
        return user;
    }

    private User logIn(String email) {
        User user = AlmeRioApp.getApi().loginWithEmail(new EmailLoginRequest(email, "secret1", "uuid", "uuid2", "1.0")).blockingGet();
        session.saveUser(user);
        return user;
    }

    private Darling sendYo(String toUserId) {
        User other = AlmeRioApp.getApi().getUser(toUserId).blockingGet();
        return AlmeRioApp.getApi().getDarlingDetails(other.getLinks().getYo().getHref()).blockingFirst();
    }

    @Test
    public void signUpThenLogInKeepsTheSessionToken() {
        User signedUp = signUp("ann@example.org", "Ann");
        session.saveToken("");
        User loggedIn = logIn("ann@example.org");
        assertEquals(signedUp.getId(), loggedIn.getId());
        assertFalse(session.getToken().isEmpty());
    }

    @Test
    public void loadsTheOwnUser() {
        signUp("ann@example.org", "Ann");
        User me = AlmeRioApp.getApi().getCurrentUser().blockingGet();
        assertEquals("Ann", me.getNickname());
        assertEquals(User.GenderEnum.FEMALE, me.getGender());
        assertNotNull(me.getBirthdate());
    }

    @Test
    public void yoBothWaysMakesAMatchAndAChatForMessages() {
        User bob = signUp("bob@example.org", "Bob");
        User ann = signUp("ann@example.org", "Ann");
        assertNull(sendYo(bob.getId()).getMatchedAt());
        logIn("bob@example.org");
        Darling match = sendYo(ann.getId());
        assertNotNull(match.getMatchedAt());

        Chat chat = AlmeRioApp.getApi().getChat(match.getLinks().getOneToOneChat().getHref()).blockingGet();
        String messages = chat.getMembership().getLinks().getMessages().getHref();
        SendMessageRequest request = new SendMessageRequest();
        request.setText("Hi Ann");
        AlmeRioApp.getApi().sendChatMessage(messages, request).blockingGet();
        List<ChatMessage> list = AlmeRioApp.getApi().getChatMessages(messages).blockingFirst().response().body();
        assertEquals("Hi Ann", list.get(list.size() - 1).getText());
        assertEquals(bob.getId(), list.get(list.size() - 1).getSender().getId());
    }
}
