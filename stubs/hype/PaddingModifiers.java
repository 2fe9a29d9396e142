// Stand-in for Compose's PaddingKt (not served here): symmetric padding; mask bits 1 and 2 take the 0 default.
package hype;

public final class PaddingModifiers {
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        if ((defaults & 1) != 0) horizontal = 0.0F;
        if ((defaults & 2) != 0) vertical = 0.0F;
        return modifier.then("padding", horizontal, vertical);
    }
}
