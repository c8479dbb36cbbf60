package de.garlania.almerioV2.ui.main;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.TestBackend;
import de.garlania.almerio.api.model.ApiIndex;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.EmailLoginRequest;
import de.garlania.almerioV2.AlmeRioApp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * A backend stand-in with the user "Max" and two women who browse can show, Alice and (newer)
 * Bella; Max is logged in through the real login call (after the API index, as the base-URL screen
 * fetches it), with the server's filter and "everywhere".
 */
public class MainScreenRule extends ExternalResource {

    BackendServer server;
    String me;
    String alice;
    String bella;

    @Override
    protected void before() throws Throwable {
        // Android starts the manifest's providers with the app; Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        server = TestBackend.start();
        me = server.getStore().seedUser("max@test.de", "secret12", "Max", "male", "1990-01-01");
        alice = server.getStore().seedUser("alice@test.de", "secret12", "Alice", "female", "1992-05-05");
        bella = server.getStore().seedUser("bella@test.de", "secret12", "Bella", "female", "1993-06-06");
        AlmeRioApp.getSession().setBaseUrl(server.getBaseUrl().replaceAll("/$", ""));
        ApiIndex index = AlmeRioApp.getApi().fetchApiIndex().blockingFirst();
        AlmeRioApp.getApi().setApiIndex(index);
        AlmeRioApp.getSession().saveApiIndex(index);
        User user = AlmeRioApp.getApi().loginWithEmail(new EmailLoginRequest("max@test.de", "secret12", "u1", "u2", "2.1.86")).blockingGet();
        AlmeRioApp.getSession().saveUser(user);
        AlmeRioApp.getSession().saveFilterSetting(AlmeRioApp.getApi().getFilterSettings().blockingFirst());
        AlmeRioApp.getSession().setFilterDistanceAll(true);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }
}
