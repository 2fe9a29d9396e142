package hype;

/**
 * What an action hands back when it has nothing else to return.
 */
public enum Outcome {
    SUCCESS
}
