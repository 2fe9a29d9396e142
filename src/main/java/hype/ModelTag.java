package hype;

/** A part of a model that the model builders pass along unchanged. */
public final class ModelTag {
}
