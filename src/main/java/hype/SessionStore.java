package hype;

/** A session's store: its state and the owner it waits for. */
public final class SessionStore {
    public final StoreState state;
    public final RegistryOwner owner;

    public SessionStore(StoreState state, RegistryOwner owner) {
        this.state = state;
        this.owner = owner;
    }

    public StoreState getState() {
        return state;
    }

    public RegistryOwner getOwner() {
        return owner;
    }
}
