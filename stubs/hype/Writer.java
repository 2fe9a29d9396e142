// Stand-in for Compose's Composer (slot writer): just the members this app's helpers call.
package hype;

public class Writer {
    /** The slot the next write goes to. */
    public int slot = -1;
    /** The buffer bound to this writer by Bindings, null when none. */
    public Buffer bound;

    public void setSlot(int index) {
        slot = index;
    }

    public void write(Buffer buffer, int field) {
        buffer.values[slot] = field;
    }
}
