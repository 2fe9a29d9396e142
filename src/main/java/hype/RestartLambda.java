package hype;

/** Tag 13 reruns TestScreen for the navigator with the caller's original flags. */
public final class RestartLambda implements TwoArgFunction {
    public final ScreenNavigator navigator;
    public final int flags;

    public RestartLambda(ScreenNavigator navigator, int flags, byte tag) {
        this.navigator = navigator;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object unused) {
        ComposeHelpers.TestScreen(navigator, (Writer) composer, flags);
        return UnitValue.INSTANCE;
    }
}
