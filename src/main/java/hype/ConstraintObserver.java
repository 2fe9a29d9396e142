package hype;

import android.net.ConnectivityManager;
import android.net.Network;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Producer of the network constraint flow: registers a callback for the request, sends true when a
 * network is available and false when it is lost, and unregisters when collection ends.
 */
public final class ConstraintObserver implements Function2 {
    public final TrackedRequest request;
    public final NetworkConstraintController controller;
    public final byte kind;

    public ConstraintObserver(TrackedRequest request, NetworkConstraintController controller, Continuation continuation, byte kind) {
        this.request = request;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ProducerScope producer = (ProducerScope) scope;
        ConnectivityManager manager = controller.connectivityManager;
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                producer.offer(true);
            }

            @Override
            public void onLost(Network network) {
                producer.offer(false);
            }
        };
        manager.registerNetworkCallback(request.getNetwork(), callback);
        return ProduceKt.awaitClose(producer, () -> {
            manager.unregisterNetworkCallback(callback);
            return Unit.INSTANCE;
        }, (Continuation) continuation);
    }
}
