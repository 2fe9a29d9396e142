// Stand-in for desugar's j$.util.function.Function$-CC (not served): Function's default methods.
package j$.util.function;

import java.util.Objects;
import java.util.function.Function;

/**
 * Works on java.util.function.Function, unlike desugar's class, which takes
 * j$.util.function.Function.
 */
public final class Function$_CC {
    public static Function $default$andThen(Function self, Function after) {
        Objects.requireNonNull(after);
        return value -> after.apply(self.apply(value));
    }

    public static Function $default$compose(Function self, Function before) {
        Objects.requireNonNull(before);
        return value -> self.apply(before.apply(value));
    }
}
