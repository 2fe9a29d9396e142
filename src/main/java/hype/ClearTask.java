package hype;

import java.util.ArrayList;

/** Empties a list when run; tag 5 drops widgets whose provider could not be found. */
public final class ClearTask implements Runnable {
    public final ArrayList list;
    public final byte kind;

    public ClearTask(ArrayList list, byte kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        list.clear();
    }
}
