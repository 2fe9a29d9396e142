/*
 * Checks a string argument, returning it unchanged or throwing on null or empty.
 */
package hype;

public final class Preconditions {
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
