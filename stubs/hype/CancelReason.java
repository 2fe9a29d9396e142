// Stand-in for Compose's LeftCompositionCancellationException: why a held job was cancelled (tag 1: its holder went away).
package hype;

import java.util.concurrent.CancellationException;

public final class CancelReason extends CancellationException {
    public CancelReason(byte tag) {
        super("The job's holder went away");
    }
}
