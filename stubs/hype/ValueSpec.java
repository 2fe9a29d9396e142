// Stand-in for a Compose runtime state spec (not served here).
package hype;

public interface ValueSpec {
}
