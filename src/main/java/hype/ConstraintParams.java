/*
 * Holds the TrackedRequest of a network constraint in one final field.
 */
package hype;

public final class ConstraintParams {
    public final TrackedRequest network;

    public ConstraintParams(TrackedRequest network) {
        this.network = network;
    }
}
