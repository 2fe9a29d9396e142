package hype;

import java.util.ArrayList;

/** Empties a list when run; tag 5 drops widgets whose provider could not be found. */
public final class ClearTask implements Runnable {
    public final ArrayList list;

    public ClearTask(ArrayList list, byte kind) {
        this.list = list;
    }

    @Override
    public void run() {
        list.clear();
    }
}
