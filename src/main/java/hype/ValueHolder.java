package hype;

/** A produced value with its flag and kind; the model builders read and replace the model. */
public final class ValueHolder {
    public final Object model;
    public final boolean flag;
    public final int kind;

    public ValueHolder(Object model, boolean flag, int kind) {
        this.model = model;
        this.flag = flag;
        this.kind = kind;
    }
}
