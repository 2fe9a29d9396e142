package hype;

/** A named part of a model, passed along unchanged. */
public final class ModelMetadata {
    public final String name;

    public ModelMetadata(String name) {
        this.name = name;
    }
}
