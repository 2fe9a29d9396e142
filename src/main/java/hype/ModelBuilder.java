package hype;

/** Starts from a holder; build() gives a holder with the same flag and kind around the current model. */
public final class ModelBuilder {
    public final ValueHolder source;
    public Object model;

    public ModelBuilder(ValueHolder source) {
        this.source = source;
        this.model = source.model;
    }

    public ValueHolder build() {
        return new ValueHolder(model, source.flag, source.kind);
    }
}
