/*
 * Calls a remote Custom Tabs service over Binder from the client side. Proxy wraps the service's
 * IBinder, and each method builds its request the same way: it obtains a data and a reply Parcel
 * and writes the interface token and its arguments. It then sends a blocking transaction with its
 * own code (2 for warmup, 3 for newSession) and reads a nonzero int from the reply as true. Both
 * parcels are recycled whatever happens.
 */
package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {
    public abstract boolean warmup() throws RemoteException;

    public abstract boolean newSession(IBinder callback) throws RemoteException;

    public static abstract class Stub extends Binder implements CustomTabsService {

        public static final class Proxy implements CustomTabsService {

            public IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            public final IBinder asBinder() {
                return remote;
            }

            public final boolean warmup() throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The warmup transaction carries one long argument after the token, sent here
                    // as zero.
                    data.writeLong(0);
                    // Flags of 0 make this a two-way call, so it blocks until the remote side has
                    // filled reply.
                    remote.transact(2, data, reply, 0);
                    // Rethrows any exception the remote side wrote, and must run before readInt
                    // because the reply begins with that exception header.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public final boolean newSession(IBinder callback) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Passing the callback as a binder lets the remote side call back into this
                    // process.
                    data.writeStrongBinder(callback);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }
}
