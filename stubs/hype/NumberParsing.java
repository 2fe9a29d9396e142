// Stand-in for Gson's NumberLimits parsing (not served as such here): exact decimal parsing.
package hype;

import java.math.BigDecimal;

public final class NumberParsing {
    public static Number parse(String value) {
        return new BigDecimal(value);
    }
}
