package hype;

/** A named part of a model, passed along unchanged. */
public final class ModelTag {
    public final String name;

    public ModelTag(String name) {
        this.name = name;
    }
}
