/*
 * An enum holding a single constant, RESULT.
 */
package hype;

public enum Pending {
    RESULT
}
