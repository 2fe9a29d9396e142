/*
 * Declares no members; types implement it only as a marker.
 */
package hype;

public interface ListenerBase {
}
