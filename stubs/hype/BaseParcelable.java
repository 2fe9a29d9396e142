// Stand-in for Play services' AbstractSafeParcelable (not served).
package hype;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
