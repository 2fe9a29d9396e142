/*
 * Exposes one shared StateType instance through the INSTANCE field.
 */
package hype;

public final class DefaultStateType extends StateType {

  public static final DefaultStateType INSTANCE = new DefaultStateType();
}
