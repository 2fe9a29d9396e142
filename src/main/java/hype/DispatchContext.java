package hype;

/**
 * The context a Dispatchable is applied to.
 */
public class DispatchContext {
}
