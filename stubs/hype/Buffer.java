// Stand-in for Compose's slot buffer: int fields by slot.
package hype;

public final class Buffer {
    public final int[] values;

    public Buffer(int size) {
        this.values = new int[size];
    }
}
