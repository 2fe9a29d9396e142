package hype;

/** Makes a wrapper around its source. */
public abstract class WrapperFactoryBase {
    public final Object source;

    public WrapperFactoryBase(Object source, byte kind) {
        this.source = source;
    }

    public abstract Object create();
}
