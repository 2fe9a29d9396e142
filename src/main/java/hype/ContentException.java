package hype;

/** Tag 5: the content could not be resolved. */
public final class ContentException extends RuntimeException {
    public ContentException(String content, byte tag) {
        super("Unable to resolve content: " + content);
    }
}
