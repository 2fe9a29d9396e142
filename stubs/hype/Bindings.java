// Stand-in for Compose's Updater and slot-binding helpers (not served here): sets properties on the
// writer's open node, and binds a buffer to a writer at a slot.
package hype;

public final class Bindings {
    public static void bind(BindKey key, Writer writer, Object value) {
        writer.node.put(key, value);
    }

    /** Puts the node into the writer's output; later bindings still reach it. */
    public static void start(Writer writer) {
        writer.emitNode(writer.node);
    }

    public static void bind(Buffer buffer, Writer writer, int index) {
        writer.bound = buffer;
        writer.setSlot(index);
    }

    public static void finish(Writer writer) {
        writer.bound = null;
        writer.setSlot(-1);
    }
}
