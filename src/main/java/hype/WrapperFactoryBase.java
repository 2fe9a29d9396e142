package hype;

/** Makes a wrapper around its source. */
public abstract class WrapperFactoryBase {
    public final Object source;
    public final byte kind;

    public WrapperFactoryBase(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    public abstract Object create();
}
