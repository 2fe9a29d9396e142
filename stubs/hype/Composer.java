// Stand-in for Compose's Composer (not served here): leads to Writer; also a client's service holder.
package hype;

import android.content.Context;

public class Composer extends Writer {
    public final Object service;

    public Composer(Context context, Object service) {
        super(context);
        this.service = service;
    }

    public final void endGroup(boolean unused) {
        endGroup();
    }

    public final Object getService() {
        return service;
    }
}
