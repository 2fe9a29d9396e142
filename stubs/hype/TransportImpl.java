// Stand-in for Play services' BaseProxy (not served here): one-way calls on the remote binder under its descriptor.
package hype;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class TransportImpl implements Transport {
    public final IBinder remote;
    public final String descriptor;

    public TransportImpl(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    @Override
    public void transact(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }
}
