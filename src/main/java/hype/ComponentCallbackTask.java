/*
 * Runnable that reports a component event to a ServiceCallback, with the path chosen by the type
 * byte given at construction. Type 0 forwards the user id together with the component. Any other
 * type reports the component with user id -1 and then calls onFailure with the real user id.
 */
package hype;

import android.content.ComponentName;

public final class ComponentCallbackTask implements Runnable {
    public final byte type;
    public final ServiceCallback callback;
    public final ComponentName component;
    public final int userId;

    public ComponentCallbackTask(final ServiceCallback callback, final ComponentName component, final int userId, final byte type) {
        super();
        this.type = type;
        this.callback = callback;
        this.component = component;
        this.userId = userId;
    }

    @Override
    public final void run() {
        ServiceCallback callback = this.callback;
        ComponentName component = this.component;
        int userId = this.userId;
        switch(this.type) {
            case 0: {
                component.getClassName();
                callback.onComponentEvent(userId, component);
                return;
            }
            // Order matters here: the event carrying -1 is delivered before onFailure is called.
            default: {
                component.getClassName();
                callback.onComponentEvent(-1, component);
                callback.onFailure(userId);
                return;
            }
        }
    }
}
