// Stand-in for an image loader's ErrorResult (not served here).
package hype;

public final class FailureResult {
    public final ResultImage image;

    public FailureResult(ResultImage image, RequestSpec request, Throwable error) {
        this.image = image;
    }
}
