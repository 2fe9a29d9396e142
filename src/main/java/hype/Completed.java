/*
 * An enum with one constant, RESULT, so its only value is a marker.
 */
package hype;

public enum Completed {
    RESULT
}
