// Stand-in for Compose's ComposerImpl (not served here): a Composer connected to a transport.
package hype;

import android.content.Context;

public final class ComposerImpl extends Composer {
    public ComposerImpl(Context context, Transport service) {
        super(context, service);
    }
}
