package hype;

/** A named part of a model, passed along unchanged. */
public final class ModelSignalHolder {
    public final String name;

    public ModelSignalHolder(String name) {
        this.name = name;
    }
}
