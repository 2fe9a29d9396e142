/*
 * A single method that applies an action to a DispatchContext and returns any object.
 */
package hype;

public interface Dispatchable {
    Object apply(DispatchContext context);
}
