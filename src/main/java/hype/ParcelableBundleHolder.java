/*
 * Parcelable wrapper around one Bundle, written as field 1 inside a header that ParcelWriter opens
 * and closes.
 */
package hype;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundleHolder extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableBundleHolder> CREATOR = new BundleCreator((byte) 10);
    
    public final Bundle bundle;
    
    public ParcelableBundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishHeader after every field has been
        // written.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.bundle);
        ParcelWriter.finishHeader(parcel, start);
    }
}
