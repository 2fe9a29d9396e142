// Stand-in for a Compose runtime state record writer (not served here): a key and a flag.
package hype;

public final class StateWriter {
    public int key;
    public boolean flag;

    public void setKey(int key) {
        this.key = key;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
