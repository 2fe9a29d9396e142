/*
 * Rebuilds a ParcelableBundleHolder by walking a length-prefixed block of fields, reading the
 * Bundle from field 1 and jumping past every other field by its recorded size.
 */
package hype;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads a ParcelableBundleHolder back from the header block ParcelWriter wrote; unknown fields are skipped. */
public final class BundleCreator implements Parcelable.Creator {
    public BundleCreator(byte kind) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        // The end is the length plus the position just after it; e.g. a length of 40 ending at
        // position 8 gives end 48.
        int end = parcel.readInt() + parcel.dataPosition();
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt() & 0xFFFF;
            int size = parcel.readInt();
            int start = parcel.dataPosition();
            if (field == 1) {
                bundle = parcel.readBundle(getClass().getClassLoader());
            }
            // Seeking to start plus size skips unknown fields and any bytes the Bundle read left
            // over, keeping the next header aligned.
            parcel.setDataPosition(start + size);
        }
        return new ParcelableBundleHolder(bundle);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableBundleHolder[size];
    }
}
