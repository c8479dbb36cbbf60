/*
 * Runs failed API calls through a UserObserver subscribed on a plain Activity and checks what the
 * error handling does with them. setUp starts a BackendServer on port 0 and points the session's
 * base URL at it, so calls through AlmeRioApp reach it. tearDown stops the server after each test.
 * One test sends a real request with a token the server rejects. The other feeds a 400 response
 * built directly as a Retrofit HttpException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.prefs.AppPreferences;

import backend.BackendServer;

import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.signup.EmailSignupRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.login.LoginActivity;

import events.UserObserver;

import io.reactivex.Single;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** The error path: what a failed call turns into, through the observer that the screens use. */
@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        // Set before any call in a test, so that call goes to this test's server.
        AlmeRioApp.getSession().setBaseUrl(server.getBaseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rejectedSessionEndsItAndOpensLogin() {
        AppPreferences session = AlmeRioApp.getSession();
        // Signs up a real user so the session holds one, then puts a token into the session that
        // the server will not accept.
        session.saveUser(AlmeRioApp.getApi().signUpWithEmail(new EmailSignupRequest("ann@example.org", "secret1", "Ann",
                "female", "male", "1990-01-01", "uuid", "uuid2", "1.0")).blockingGet());
        session.saveToken("expired");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Single<User> request = AlmeRioApp.getApi().getCurrentUser();
        // UserObserver is subclassed with nothing added; it is given the activity it shows dialogs
        // on and starts screens from, and the request itself.
        request.subscribe(new UserObserver<User>(activity, request) {
        });

        // Checked right after subscribe, with no wait: the saved user is cleared and login is the
        // next started screen.
        assertNull(session.getUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badRequestWithoutFieldErrorsShowsTheBodyMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A 400 body with a code and message but no field errors; the dialog must show the message
        // text unchanged.
        Single<User> request = Single.error(new HttpException(Response.error(400,
                ResponseBody.create(MediaType.get("application/json"), "{\"code\":400,\"message\":\"Nickname is taken.\"}"))));
        request.subscribe(new UserObserver<User>(activity, request) {
        });

        assertEquals("Nickname is taken.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
