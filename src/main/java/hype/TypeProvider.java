/*
 * Lets implementers report a single Class through getTargetType.
 */
package hype;

public interface TypeProvider {

    Class getTargetType();
}
