/*
 * Client-side binder proxy for AdvertisingIdService. Each method gets a request parcel headed by
 * the interface token, sends it under a fixed transaction code through RemoteProxy.transact, reads
 * one value from the reply and then recycles the reply.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends RemoteProxy implements AdvertisingIdService {
   AdvertisingIdServiceProxy(IBinder binder) {
      // This descriptor becomes the interface token at the head of every request parcel this proxy
      // sends.
      super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
   }

   @Override
   public final boolean setLimitAdTracking(boolean limitAdTracking) throws RemoteException {
      Parcel request = this.obtainRequestParcel();
      // The request carries the requested setting
      request.writeBoolean(limitAdTracking);
      // The codes 2, 6 and 1 used in this class must match the codes the service side assigns to
      // these calls. transact has already recycled request by the time it returns.
      Parcel reply = this.transact(2, request);
      boolean result = reply.readBoolean();
      // The reply is recycled here because transact hands ownership of a successful reply to the
      // caller.
      reply.recycle();
      return result;
   }

   @Override
   public final boolean isLimitAdTracking() throws RemoteException {
      Parcel reply = this.transact(6, this.obtainRequestParcel());
      boolean result = reply.readBoolean();
      reply.recycle();
      return result;
   }

   @Override
   public final String getId() throws RemoteException {
      Parcel reply = this.transact(1, this.obtainRequestParcel());
      String id = reply.readString();
      reply.recycle();
      return id;
   }
}
