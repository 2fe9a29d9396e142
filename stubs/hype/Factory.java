// Stand-in for a Play services API factory (not served here).
package hype;

public interface Factory {
}
