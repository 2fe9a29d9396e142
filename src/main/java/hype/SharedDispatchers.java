/*
 * Holds one process-wide Dispatcher, built once at class load.
 */
package hype;

public final class SharedDispatchers {

  public static final Dispatcher sharedDispatcher;

  static {
    sharedDispatcher = new Dispatcher(DispatchTargets.defaultTarget, 81);
  }
}
