// Stand-in for Compose foundation AndroidPrefetchScheduler (not served here): runs queued requests, urgent first, in one handler post.
package hype;

import android.os.Handler;
import java.util.ArrayList;
import java.util.List;

public final class PrefetchQueue extends Node implements Runnable {
    public final Handler handler;
    public final List<Message> requests = new ArrayList<>();
    public boolean posted;

    public PrefetchQueue(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        posted = false;
        List<Message> batch = new ArrayList<>(requests);
        requests.clear();
        for (int priority = 1; priority >= 0; priority--) {
            for (Message message : batch) {
                if (message.priority == priority) {
                    message.job.run();
                }
            }
        }
    }
}
