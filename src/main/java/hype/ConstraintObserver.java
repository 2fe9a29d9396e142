package hype;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Tag 15: the callback flow block of the network constraint. Registers a callback for the request
 * and sends true when a network is available, false when it is lost.
 */
public final class ConstraintObserver implements TwoArgFunction {
    public final TrackedRequest request;
    public final NetworkConstraintController controller;

    public ConstraintObserver(TrackedRequest request, NetworkConstraintController controller, Object continuation, byte tag) {
        this.request = request;
        this.controller = controller;
    }

    @Override
    public Object invoke(Object collector, Object unused) {
        final FlowCollector out = (FlowCollector) collector;
        controller.connectivityManager.registerNetworkCallback(request.getNetwork(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                out.emit(true);
            }

            @Override
            public void onLost(Network network) {
                out.emit(false);
            }
        });
        return UnitValue.INSTANCE;
    }
}
