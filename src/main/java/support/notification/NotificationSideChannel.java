/*
 * Binder interface for posting a notification on behalf of a package. Stub.asInterface returns the
 * local object when the binder lives in this process and otherwise wraps it in Proxy. Proxy
 * marshals the call into a one-way transaction and falls back to a static default implementation
 * when the transaction is not delivered.
 */
package support.notification;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
   void notify(String packageName, int id, String tag, Notification notification) throws RemoteException;

   public abstract static class Stub extends Binder implements NotificationSideChannel {
      /**
       * Returns null for a null binder. The descriptor passed to queryLocalInterface is the same
       * string Proxy writes as its token.
       */
      public static NotificationSideChannel asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface iInterface = binder.queryLocalInterface("android.support.v4.app.INotificationSideChannel");
            return iInterface != null && iInterface instanceof NotificationSideChannel ? (NotificationSideChannel)iInterface : new Proxy(binder);
         }
      }

      public static NotificationSideChannel getDefaultImpl() {
         return Proxy.defaultImpl;
      }

      private static class Proxy implements NotificationSideChannel {
         /**
          * Static and shared by all proxies; while it is null, an undelivered call has no
          * fallback.
          */
         public static NotificationSideChannel defaultImpl;
         private IBinder remote;

         Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         @Override
         public void notify(String packageName, int id, String tag, Notification notification) throws RemoteException {
            Parcel parcel = Parcel.obtain();

            try {
               parcel.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
               parcel.writeString(packageName);
               parcel.writeInt(id);
               parcel.writeString(tag);
               // A presence flag of 1 or 0 precedes the notification so the receiver can tell null
               // from a value.
               if (notification != null) {
                  parcel.writeInt(1);
                  notification.writeToParcel(parcel, 0);
               } else {
                  parcel.writeInt(0);
               }

               // One-way call; fall back to the default implementation if it was not delivered
               if (!this.remote.transact(1, parcel, null, 1) && Stub.getDefaultImpl() != null) {
                  Stub.getDefaultImpl().notify(packageName, id, tag, notification);
               }
            } finally {
               parcel.recycle();
            }

         }
      }
   }
}
