/*
 * Base for binder proxies. It keeps the remote binder and the interface descriptor, hands out
 * request parcels prefixed with that descriptor, and runs blocking transactions that return the
 * reply parcel.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
   private final IBinder remote;
   private final String descriptor;

   protected RemoteProxy(IBinder remote, String descriptor) {
      this.remote = remote;
      this.descriptor = descriptor;
   }

   /**
    * Always consumes request, which is recycled in finally whatever happens. On success the caller
    * owns the returned reply and must recycle it; on failure the reply is recycled before the
    * exception propagates.
    */
   protected final Parcel transact(int code, Parcel request) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         // Flag 0 makes this a blocking call that waits for the reply.
         this.remote.transact(code, request, reply, 0);
         // Rethrows any exception the remote side wrote at the head of the reply; result values
         // follow this header.
         reply.readException();
      } catch (RuntimeException | RemoteException e) {
         reply.recycle();
         throw e;
      } finally {
         request.recycle();
      }

      return reply;
   }

   @Override
   public IBinder asBinder() {
      return this.remote;
   }

   protected final Parcel obtainRequestParcel() {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(this.descriptor);
      return parcel;
   }
}
