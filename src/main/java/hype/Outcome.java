package hype;

/** Result of an action; only the members issue 7's files use. */
public enum Outcome {
    SUCCESS
}
