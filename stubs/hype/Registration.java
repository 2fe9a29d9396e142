// Stand-in for Compose runtime ObserverHandle (not served here): undoes a registration once.
package hype;

public final class Registration {
    public final Runnable onRemove;
    public boolean removed;

    public Registration(Runnable onRemove) {
        this.onRemove = onRemove;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            onRemove.run();
        }
    }
}
