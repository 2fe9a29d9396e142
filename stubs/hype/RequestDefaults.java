// Stand-in for an image loader's default request options (not served here).
package hype;

public final class RequestDefaults {
    public final RequestImageFactory defaultFallbackFactory;
    public final RequestImageFactory defaultErrorFactory;

    public RequestDefaults(RequestImageFactory defaultFallbackFactory, RequestImageFactory defaultErrorFactory) {
        this.defaultFallbackFactory = defaultFallbackFactory;
        this.defaultErrorFactory = defaultErrorFactory;
    }
}
