/*
 * Covers two ways of reaching PremiumPayActivity. In the first, an HTTP 429 carrying
 * TOO_MANY_YOS_DAY is handed to ErrorHandler, which must start the premium screen. In the second,
 * a purchase is attempted while Play billing reports itself unavailable. The first test follows
 * the intent the host records, and the second drives the screen through its data binding and
 * checks that nothing marked the user premium.
 */
package de.garlania.almerioV2.ui.profile;

import static de.garlania.almerioV2.ui.main.MainScreenRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.ErrorHandler;
import app.databinding.PremiumPayBinding;
import events.PictureObserver;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;

@RunWith(RobolectricTestRunner.class)
public class PremiumPayActivityTest {

    /** The server refuses a yo over the daily limit: the error handler offers premium. */
    @Test
    public void dailyYoLimitOpensPremiumOffer() {
        // A plain Activity is enough here, since it only has to record the start request.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"), "{\"message\":\"TOO_MANY_YOS_DAY\"}");
        // Response.error wraps the JSON body in a 429 response, and HttpException carries it to
        // ErrorHandler. The observer and the second argument are null, so only the host and the
        // exception feed handle.
        new ErrorHandler<Object>((PictureObserver<Object>) null, null, host, new HttpException(Response.error(429, body))).handle();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PremiumPayActivity.class.getName(), next.getComponent().getClassName());
        PremiumPayActivity premium = Robolectric.buildActivity(PremiumPayActivity.class, next).setup().get();
        // The offer's layout must be visible on the started screen.
        assertEquals(View.VISIBLE, premium.findViewById(R.id.constraintLayoutAdd).getVisibility());
    }

    /** Google Play's billing service is absent: the real billing library answers unavailable. */
    @Test
    public void purchaseAttemptEndsUnpaid() {
        // A new User is saved so the session has a user; the last assertion checks that this user
        // is still not premium.
        AlmeRioApp.getSession().saveUser(new User());
        ActivityController<PremiumPayActivity> controller = Robolectric.buildActivity(PremiumPayActivity.class).setup();
        PremiumPayActivity activity = controller.get();
        TextView status = activity.findViewById(R.id.textStatusError);
        String unavailable = activity.getString(R.string.premium_offer_unavailable);
        // The unavailable message arrives asynchronously once billing setup fails, so it is
        // awaited before the first assertion.
        await(() -> unavailable.contentEquals(status.getText()));
        assertEquals(unavailable, status.getText().toString());

        // Clearing the label means the later assertion proves the pay click wrote the message
        // again, rather than it being left over from setup.
        status.setText("");
        // findBinding works from the label to its layout's binding, which gives access to
        // payButton.
        PremiumPayBinding binding = DataBindingUtil.findBinding(status);
        binding.payButton.performClick();
        // idle runs everything queued on the main looper, so any reply to the click has been
        // handled.
        shadowOf(Looper.getMainLooper()).idle();

        // The failed purchase leaves the message shown, the screen open, no OK result and no
        // premium flag.
        assertEquals(unavailable, status.getText().toString());
        assertFalse(activity.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(AlmeRioApp.getSession().isPremiumUser());
    }
}
