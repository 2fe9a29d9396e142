package hype;

/**
 * A session provided to a StepContext under LookupKeys.SESSION.
 */
public class Session {
}
