// Stand-in for Compose's ComposableLambda (not served here): a remembered block whose body is renewed each pass.
package hype;

public final class RememberedContent implements TwoArgFunction {
    public TwoArgFunction block;

    public RememberedContent(int key, TwoArgFunction block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        return block.invoke(composer, flags);
    }
}
