package hype;

/**
 * What a ResultCallback receives for an action.
 */
public class CallbackResult {
}
