/*
 * Checks that AdvertisingIdServiceProxy speaks the Binder protocol of the advertising-id service.
 * An in-process Binder plays the remote side and answers transaction codes 1 and 6. The test reads
 * both answers through the proxy and expects the exception written for any other code to be thrown
 * again.
 */
package ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdvertisingIdServiceProxyTest {

    /** The remote side: answers getId (1) and isLimitAdTracking (6), refuses the rest. */
    private final Binder service = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Every call must start with this interface token; enforceInterface throws if the
            // proxy wrote another.
            data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            if (code == 1) {
                reply.writeNoException();
                reply.writeString("ad-id-1");
            } else if (code == 6) {
                reply.writeNoException();
                reply.writeInt(1);
            } else {
                // writeException puts the SecurityException into the reply, from which the proxy
                // side has to read it and throw it.
                reply.writeException(new SecurityException("refused"));
            }
            return true;
        }
    };

    @Test
    public void readsTheRemoteAnswersAndRethrowsItsErrors() throws Exception {
        AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(service);
        assertEquals("ad-id-1", proxy.getId());
        assertTrue(proxy.isLimitAdTracking());
        try {
            // setLimitAdTracking is sent under a code other than 1 and 6, so it gets the refusal.
            proxy.setLimitAdTracking(false);
            fail();
        } catch (SecurityException e) {
            assertEquals("refused", e.getMessage());
        }
    }
}
