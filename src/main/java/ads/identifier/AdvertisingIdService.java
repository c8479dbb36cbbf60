/*
 * Binder interface for reading an ID and for reading or changing a limit-ad-tracking flag; each
 * call can fail with RemoteException.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
   boolean setLimitAdTracking(boolean limitAdTracking) throws RemoteException;

   boolean isLimitAdTracking() throws RemoteException;

   String getId() throws RemoteException;
}
