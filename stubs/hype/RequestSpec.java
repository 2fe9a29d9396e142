// Stand-in for an image loader's request (not served here): its fallback and error factories.
package hype;

public final class RequestSpec {
    public final RequestImageFactory fallbackFactory;
    public final RequestImageFactory errorFactory;
    public final RequestDefaults defaults;

    public RequestSpec(RequestImageFactory fallbackFactory, RequestImageFactory errorFactory, RequestDefaults defaults) {
        this.fallbackFactory = fallbackFactory;
        this.errorFactory = errorFactory;
        this.defaults = defaults;
    }
}
