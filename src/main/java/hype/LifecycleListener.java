/*
 * Adapts lifecycle events to its host: both stop and dismiss call host.finish, while start does
 * nothing.
 */
package hype;

public final class LifecycleListener implements LifecycleEvents {
    
    public final Host host;
    
    public LifecycleListener(Host host) {
        this.host = host;
    }
    
    @Override
    public final void onStart() {}
    
    @Override
    public final void onStop() {
        host.finish();
    }

    @Override
    public final void onDismiss() {
        host.finish();
    }
}
