/*
 * Holds one shared Marker instance, exposed through INSTANCE.
 */
package hype;

public final class SingletonMarker extends Marker {
    public static final SingletonMarker INSTANCE = new SingletonMarker();
}
