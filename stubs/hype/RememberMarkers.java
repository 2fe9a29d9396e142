// Stand-in for Compose's Composer.Companion (not served here): where the EMPTY marker is read.
package hype;

public final class RememberMarkers {
    public static final EmptyMarker EMPTY = EmptyMarker.EMPTY;
}
