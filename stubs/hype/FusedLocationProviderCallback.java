// Stand-in for Play services' IFusedLocationProviderCallback (not served).
package hype;

public interface FusedLocationProviderCallback {
    void onLocationData(LocationData locationData);

    void onFinished();
}
