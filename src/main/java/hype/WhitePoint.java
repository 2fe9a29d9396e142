/*
 * Immutable chromaticity pair with value equality and a conversion to XYZ values normalised so
 * that Y is 1.
 */
package hype;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float[] toXyz() {
        float ax = this.x;
        float ay = this.y;
        
        // X = x / y and Z = (1 - x - y) / y; for example, x 0.3127 and y 0.3290 give X ≈ 0.9505
        // and Z ≈ 1.0891. A y of zero yields infinite or NaN parts.
        float az = (1f - ax - ay) / ay;
        return new float[] { ax / ay, 1.0f, az };
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WhitePoint)) {
            return false;
        }
        WhitePoint other = (WhitePoint) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which agrees
        // with the floatToIntBits values used in hashCode.
        if (Float.compare(this.x, other.x) != 0) {
            return false;
        }
        return Float.compare(this.y, other.y) == 0;
    }

    @Override
    public final int hashCode() {
        int result = 31 * Float.floatToIntBits(this.x);
        return result + Float.floatToIntBits(this.y);
    }

    @Override
    public final String toString() {
        return "WhitePoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
