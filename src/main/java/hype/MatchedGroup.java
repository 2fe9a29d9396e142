/*
 * Immutable value that pairs matched text with its range, with equality and hashing based on both
 * fields.
 */
package hype;

public final class MatchedGroup {
    public final String value;
    public final MatchRange range;
    public MatchedGroup(String value, MatchRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final int hashCode() {
        // Combines both fields with a factor of 31, so equal groups produce equal hashes. A null
        // value or range throws NullPointerException here and in equals.
        return range.hashCode() + value.hashCode() * 31;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MatchedGroup) {
                MatchedGroup match = (MatchedGroup) other;
                return value.equals(match.value) && range.equals(match.range);
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + value + ", range=" + range + ")";
    }
}
