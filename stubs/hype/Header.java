// Stand-in for Compose runtime ComposableLambda (not served here): a keyed, tracked content block.
package hype;

public final class Header {
    public final int key;
    public final boolean tracked;
    public final HeaderContent content;

    public Header(int key, boolean tracked, HeaderContent content) {
        this.key = key;
        this.tracked = tracked;
        this.content = content;
    }
}
