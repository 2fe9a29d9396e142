// Stand-in for Compose UI IntrinsicsMeasureScope (not served here): a scope with a fixed layout direction.
package hype;

public final class LayoutDirectionScope implements IntrinsicScope {
    public final IntrinsicScope parent;
    public final HorizontalDirection direction;

    public LayoutDirectionScope(IntrinsicScope parent, HorizontalDirection direction) {
        this.parent = parent;
        this.direction = direction;
    }

    @Override
    public HorizontalDirection getLayoutDirection() {
        return direction;
    }
}
