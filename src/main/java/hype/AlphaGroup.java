package hype;

import android.view.View;

/** Several alpha values, one member each (mask 1 << index), whose product is the view's alpha. */
public final class AlphaGroup {
    public final View target;
    public final GroupAlpha[] members;
    /** Mask of the member that set alpha last. */
    public int activeMask;

    public AlphaGroup(View target, int size) {
        this.target = target;
        members = new GroupAlpha[size];
        for (int i = 0; i < size; i++) {
            members[i] = new GroupAlpha(this, 1 << i);
        }
    }
}
