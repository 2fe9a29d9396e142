// Stand-in for Play services' LocationResult (not served): one location.
package hype;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationData implements Parcelable {
    public static final Parcelable.Creator<LocationData> CREATOR = new Parcelable.Creator<LocationData>() {
        @Override
        public LocationData createFromParcel(Parcel in) {
            return new LocationData(Location.CREATOR.createFromParcel(in));
        }

        @Override
        public LocationData[] newArray(int size) {
            return new LocationData[size];
        }
    };
    public final Location location;

    public LocationData(Location location) {
        this.location = location;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This writes one bare Location, where Play services' LocationResult parcels a list of
        // locations.
        location.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
