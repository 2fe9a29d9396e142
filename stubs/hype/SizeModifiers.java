// Stand-in for Compose's SizeKt (not served here): a fixed height.
package hype;

public final class SizeModifiers {
    public static Modifier height(Modifier modifier, float height) {
        return modifier.then("height", height);
    }
}
