/*
 * Decides whether a tracked request's network constraint holds, and streams constraint changes
 * through a callback flow built around the held ConnectivityManager.
 */
package hype;

import android.net.ConnectivityManager;

public final class NetworkConstraintController implements NetworkConstraint {
    public final ConnectivityManager connectivityManager;

    public NetworkConstraintController(ConnectivityManager connectivityManager) {
        super();

        this.connectivityManager = connectivityManager;
    }

    @Override
    public final CallbackFlow observeConstraints(TrackedRequest trackedRequest) {
        // Each call builds a new callback flow whose ConstraintObserver gets the tracked request
        // and this controller.
        return FlowKt.callbackFlow(new ConstraintObserver(trackedRequest, this, null, (byte) 15));
    }

    @Override
    public final boolean isSatisfiedBy(ConstraintParams constraintParams) {
        TrackedRequest request = constraintParams.network;
        // Satisfied when the request has a network, or when its state is anything but 1. For
        // example, state 1 with no network gives false, while state 1 with a network gives true.
        return request.getNetwork() != null || request.state != 1;
    }

    @Override
    public final boolean isCurrentlyConstrained(ConstraintParams constraintParams) {
        // Unsatisfied params return false, while satisfied ones reach StateChecks.fail.
        if (!isSatisfiedBy(constraintParams)) {
            return false;
        } else {
            // Only reachable on platforms without NetworkRequest support
            StateChecks.fail("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
            return false;
        }
    }
}
