package hype;

public final class SharedDispatchers {

  public static final Dispatcher sharedDispatcher;

  static {
    DispatchTarget target = DispatchTargets.defaultTarget;
    // Built once when the class loads, so every user shares this dispatcher.
    sharedDispatcher = new Dispatcher(target, 81);
  }
}
