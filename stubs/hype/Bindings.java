// Stand-in for Compose's slot-binding helpers: binds a buffer to a writer at a slot and ends a binding.
package hype;

public final class Bindings {
    public static void bind(Buffer buffer, Writer writer, int index) {
        writer.bound = buffer;
        writer.setSlot(index);
    }

    public static void finish(Writer writer) {
        writer.bound = null;
        writer.setSlot(-1);
    }
}
