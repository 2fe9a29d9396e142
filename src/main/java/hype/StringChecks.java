/*
 * Two static string helpers: a null-or-empty test and a whitespace trim that works on any
 * CharSequence.
 */
package hype;

public final class StringChecks {
    public static boolean isNullOrEmpty(final String value) {
        return value == null || value.isEmpty();
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence encode(CharSequence text) {
        // Scans inward from both ends; the end loop stops at start, so text of three spaces gives
        // a zero-length subsequence.
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }
}
