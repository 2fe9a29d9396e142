// Stand-in for Compose UI IntrinsicMeasureScope (not served here): knows its layout direction.
package hype;

public interface IntrinsicScope {
    HorizontalDirection getLayoutDirection();
}
