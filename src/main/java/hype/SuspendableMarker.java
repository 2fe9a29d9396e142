/*
 * Marker interface that adds nothing to TypeMarker and only tags types.
 */
package hype;

public interface SuspendableMarker extends TypeMarker {

}
