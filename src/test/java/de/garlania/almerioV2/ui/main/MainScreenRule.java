package de.garlania.almerioV2.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.TestBackend;
import de.garlania.almerio.api.model.ApiIndex;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.EmailLoginRequest;
import de.garlania.almerioV2.AlmeRioApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * A backend stand-in with the user "Max" and two women who browse can show, Alice and (newer)
 * Bella; Max is logged in through the real login call (after the API index, as the base-URL screen
 * fetches it), with the server's filter and "everywhere".
 */
public class MainScreenRule extends ExternalResource {

    public BackendServer server;
    public String me;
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
    public static void await(Callable<Boolean> condition) {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }

    /** The next screen the activity starts, of the given class where one is given. */
    public static Intent awaitStarted(Activity activity, Class<?> target) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        if (target != null) {
            assertEquals(target.getName(), started[0].getComponent().getClassName());
        }
        return started[0];
    }

    /** The view below view whose text is text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of the type below view, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the list's row that holds a view whose text is text, and answers it. */
    public static View rowWith(RecyclerView list, String text) {
        View[] row = new View[1];
        await(() -> {
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                row[0] = withText(list.getChildAt(i), text) == null ? null : list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }
}
