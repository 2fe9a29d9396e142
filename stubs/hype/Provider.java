// Stand-in for Compose's saveable value provider type (not served here).
package hype;

public interface Provider {
}
