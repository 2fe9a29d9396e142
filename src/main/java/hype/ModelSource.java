package hype;

/** A named part of a model, passed along unchanged. */
public final class ModelSource {
    public final String name;

    public ModelSource(String name) {
        this.name = name;
    }
}
