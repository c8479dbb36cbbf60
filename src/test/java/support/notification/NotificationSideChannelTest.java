/*
 * Checks the proxy that NotificationSideChannel.Stub.asInterface returns by giving it a local
 * Binder that plays the remote side. The proxy must write the interface token, package, id, tag
 * and a flagged notification, in that order, and send them one-way as the first transaction code.
 */
package support.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotificationSideChannelTest {

    @Test
    public void proxySendsTheNotificationOneWay() throws Exception {
        Object[] received = new Object[5];
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("android.support.v4.app.INotificationSideChannel");
                // The code is kept only for a one-way call; any other flags store -1, so the later
                // code check also fails for a blocking call.
                received[0] = flags == IBinder.FLAG_ONEWAY ? code : -1;
                received[1] = data.readString();
                received[2] = data.readInt();
                received[3] = data.readString();
                // A leading 1 marks a present Parcelable and 0 a null one, so the notification is
                // read only after that flag.
                received[4] = data.readInt() == 1 ? Notification.CREATOR.createFromParcel(data) : null;
                return true;
            }
        };
        // A null binder gives a null interface instead of a proxy.
        assertNull(NotificationSideChannel.Stub.asInterface(null));

        Notification notification = new Notification();
        notification.tickerText = "New yo";
        NotificationSideChannel.Stub.asInterface(remote).notify("de.garlania", 7, "chat", notification);

        assertEquals(IBinder.FIRST_CALL_TRANSACTION, received[0]);
        assertEquals("de.garlania", received[1]);
        assertEquals(7, received[2]);
        assertEquals("chat", received[3]);
        assertEquals("New yo", ((Notification) received[4]).tickerText.toString());
    }
}
