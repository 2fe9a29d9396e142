/*
 * Ties a held value to lifecycle events: the value is created by applying the action to the state
 * holder and stored on the host, and later it is disposed of and cleared.
 */
package hype;

public final class StateChangeHandler implements StateListener {
    public final StateHolder stateHolder;

    public final StateHost host;
    public final ValueAction action;

    public StateChangeHandler(StateHolder stateHolder, StateHost host, ValueAction action) {
        this.stateHolder = stateHolder;
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, StateEvent event) {
        // Ordinal 1 creates the held value, ordinal 4 disposes of it
        switch (event.ordinal()) {
            case 1:
                host.stateHolder = action.apply(stateHolder);
                break;

            case 4:
                // A null held value, for example when the creating event never came, is not
                // disposed; the host field is cleared either way, and all other ordinals are
                // ignored.
                Disposable disposable = (Disposable) host.stateHolder;
                if (disposable != null)
                    disposable.dispose();

                host.stateHolder = null;
                break;
        }
    }
}
