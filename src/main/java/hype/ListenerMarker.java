/*
 * An empty interface that types implement only as a marker.
 */
package hype;

public interface ListenerMarker {
}
