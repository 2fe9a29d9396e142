// Stand-in for Compose's rememberComposableLambda (not served here): one remembered content per slot.
package hype;

public final class Remembers {
    public static RememberedContent remember(int key, TwoArgFunction block, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.EMPTY) {
            remembered = new RememberedContent(key, block);
            composer.updateValue(remembered);
        } else {
            ((RememberedContent) remembered).block = block;
        }
        return (RememberedContent) remembered;
    }
}
