// Stand-in for Compose foundation GridItemSpan (not served here): an item's span.
package hype;

public final class SpanSize {
    public final int span;

    public SpanSize(int span) {
        this.span = span;
    }
}
