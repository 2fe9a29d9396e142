/*
 * Handles incoming binder transactions for the location callback interface. Code 1 decodes a
 * location result and forwards it to onLocationData, and code 2 signals onFinished. Any other code
 * returns false, which reports the transaction as unhandled.
 */
package hype;

import android.os.Parcel;

public abstract class FusedLocationProviderCallbackStub extends StubBase implements FusedLocationProviderCallback {
    public FusedLocationProviderCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", (byte) 2);
    }
    
    @Override
    public final boolean dispatchTransaction(Parcel data, int code) {
        if (code == 1) {
            LocationData locationData = (LocationData) ParcelCodec.readParcelable(data, LocationData.CREATOR);
            // The payload is read so the parcel is consumed in order, but only locationData is
            // passed to the callback.
            CallbackPayload payload = (CallbackPayload) ParcelCodec.readParcelable(data, CallbackPayload.CREATOR);
            ParcelCodec.enforceNoData(data);
            onLocationData(locationData);
            return true;
        } else if (code == 2) {
            CallbackPayload payload = (CallbackPayload) ParcelCodec.readParcelable(data, CallbackPayload.CREATOR);
            ParcelCodec.enforceNoData(data);
            onFinished();
            return true;
        }
        return false;
    }
}
