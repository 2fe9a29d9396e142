// Stand-in for Compose UI AndroidUiFrameClock (not served here): the choreographer it uses.
package hype;

import android.view.Choreographer;

public final class ChoreographerOwner {
    public final Object choreographer;

    public ChoreographerOwner(Choreographer choreographer) {
        this.choreographer = choreographer;
    }
}
