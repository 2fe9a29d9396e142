/*
 * Returns 0.0f on every call and keeps no state.
 */
package hype;

public final class ZeroFloatProvider implements FloatProvider {
    @Override
    public final float get() {
        return 0.0f;
    }
}
