package hype;

/** A named part of a model, passed along unchanged. */
public final class ModelSignal {
    public final String name;

    public ModelSignal(String name) {
        this.name = name;
    }
}
