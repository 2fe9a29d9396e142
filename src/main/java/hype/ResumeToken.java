package hype;

/**
 * What TaskHandler.enqueue returns for the queued action.
 */
public class ResumeToken {
}
