package hype;

import java.util.regex.Pattern;

/**
 * A compiled regular expression.
 */
public final class RegexPattern {
    public final Pattern pattern;

    public RegexPattern(final String regex) {
        this.pattern = Pattern.compile(regex);
    }

    /**
     * Replaces every match; the replacement may name groups as $1, $2.
     */
    public String replace(final CharSequence input, final String replacement) {
        return pattern.matcher(input).replaceAll(replacement);
    }
}
