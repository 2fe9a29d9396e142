package hype;

import android.net.NetworkRequest;

/** The network a piece of work needs: a request, or a network type (1: none needed). */
public final class TrackedRequest {
    public final NetworkRequest request;
    public final int state;

    public TrackedRequest(NetworkRequest request, int state) {
        this.request = request;
        this.state = state;
    }

    public NetworkRequest getNetwork() {
        return request;
    }
}
