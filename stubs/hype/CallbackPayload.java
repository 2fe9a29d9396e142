// Stand-in for Play services' FusedLocationProviderResult (not served): a status code.
package hype;

import android.os.Parcel;
import android.os.Parcelable;

public final class CallbackPayload implements Parcelable {
    public static final Parcelable.Creator<CallbackPayload> CREATOR = new Parcelable.Creator<CallbackPayload>() {
        @Override
        public CallbackPayload createFromParcel(Parcel in) {
            return new CallbackPayload(in.readInt());
        }

        @Override
        public CallbackPayload[] newArray(int size) {
            return new CallbackPayload[size];
        }
    };
    public final int statusCode;

    public CallbackPayload(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Writes a bare int, unlike Play services' safe-parcel format with its header and field ids.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
