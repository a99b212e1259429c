/*
 * Receives licence results over Binder and dispatches them to onLicenseResult, answering
 * descriptor queries itself.
 */
package licensing.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LicenseResultListenerStub extends Binder implements LicenseResultListener {
    @Override // android.os.IBinder
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Every call code from 1 to 16777215 must carry the listener descriptor, or
        // enforceInterface throws.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("com.android.vending.licensing.ILicenseResultListener");
        }
        if (code != 1598968902) {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // Reads an int, then two strings, in the order the sender wrote them.
            onLicenseResult(data.readInt(), data.readString(), data.readString());
            return true;
        }
        // The interface query is answered by writing the descriptor into the reply.
        reply.writeString("com.android.vending.licensing.ILicenseResultListener");
        return true;
    }
}
