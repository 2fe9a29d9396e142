// Stand-in for a Compose UI lambda (not served here): tag 27 yields the captured base size.
package hype;

public final class Resolver {
    public final Object captured;
    public final byte tag;

    public Resolver(Object captured, byte tag) {
        this.captured = captured;
        this.tag = tag;
    }

    public Object invoke() {
        switch (tag) {
            case 27:
                return captured;
            default:
                throw new IllegalStateException("tag " + tag);
        }
    }
}
