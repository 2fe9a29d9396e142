package hype;

/** The result of an action. */
public enum Outcome {
    SUCCESS
}
