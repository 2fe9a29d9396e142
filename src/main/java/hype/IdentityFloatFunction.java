/*
 * Implements the float function by returning every argument unchanged.
 */
package hype;

public final class IdentityFloatFunction implements FloatFunction {
    @Override
    public final float identity(float v) {
        return v;
    }
}
