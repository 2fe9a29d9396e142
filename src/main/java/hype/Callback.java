/*
 * A one-argument function that takes and returns untyped objects.
 */
package hype;

public interface Callback {
    Object invoke(Object obj);
}
