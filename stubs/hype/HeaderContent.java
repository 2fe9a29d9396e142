// Stand-in for a Compose lambda (not served here): tag 0 wraps an inner header as content.
package hype;

public final class HeaderContent {
    public final Header inner;
    public final byte tag;

    public HeaderContent(Header inner, byte tag) {
        this.inner = inner;
        this.tag = tag;
    }
}
