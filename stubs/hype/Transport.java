// Stand-in for a Play services service interface (not served here): parcels sent to the remote binder.
package hype;

import android.os.Parcel;

public interface Transport {
    Parcel obtainParcel();

    void transact(Parcel data, int code);
}
