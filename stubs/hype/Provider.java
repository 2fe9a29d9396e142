// Stand-in for Compose's saveable value provider (not served here): the value to save, or null.
package hype;

public interface Provider {
    Object provide();
}
