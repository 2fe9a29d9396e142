// Stand-in for an image loader's NullRequestDataException (not served here): the request had no data.
package hype;

public final class NullDataException extends RuntimeException {
    public NullDataException() {
        super("The request's data is null.");
    }
}
