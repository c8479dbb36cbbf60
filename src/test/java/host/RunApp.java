package host;

import static de.garlania.almerioV2.ui.main.MainScreenRule.awaitStarted;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.BaseUrlBinding;
import backend.BackendServer;
import de.garlania.almerioV2.ui.login.BaseUrlActivity;
import de.garlania.almerioV2.ui.login.StartScreens;

/**
 * The program's host: `mvn test -Dtest=RunApp` starts the backend stand-in on this machine, launches
 * the manifest's launcher activity under Robolectric, enters the stand-in's address on the app's
 * base-URL screen as a user would (which also stores the API index), and prints every screen it
 * reaches with the texts on it. -Dbackend.port picks the port (default: any).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        // Port 0 lets the system choose a free port, which is why the address is printed.
        BackendServer server = new BackendServer(Integer.getInteger("backend.port", 0)).start();
        System.out.println("Backend stand-in at " + server.getBaseUrl());
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // The first activity that answers the launcher intent in this package becomes the first
        // screen.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(context, launcher.activityInfo.name);
        // The loop ends once a screen started no further activity, which leaves the intent null.
        while (intent != null) {
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Idling for a second runs delayed posts, so work a screen schedules shortly after
            // start has happened before it is printed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (screen instanceof BaseUrlActivity) {
                BaseUrlBinding binding = StartScreens.binding(screen);
                binding.includedText.editText.setText(server.getBaseUrl());
                binding.button.performClick();
            }
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
            // The base-URL screen starts its next screen only after its submit finishes, so the
            // walk waits for any started activity; other screens are read at once and may yield
            // null.
            intent = screen instanceof BaseUrlActivity ? awaitStarted(screen, null) : shadowOf(screen).getNextStartedActivity();
        }
        server.stop();
    }

    /**
     * Depth-first print of the view tree: a view that is not VISIBLE hides its whole subtree, and
     * any TextView subclass with text, such as buttons and input fields, is printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
