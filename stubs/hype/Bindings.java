// Stand-in for Compose's Updater (not served here): sets properties on the writer's open node.
package hype;

public final class Bindings {
    public static void bind(BindKey key, Writer writer, Object value) {
        writer.node.put(key, value);
    }

    /** Puts the node into the writer's output; later bindings still reach it. */
    public static void start(Writer writer) {
        writer.emitNode(writer.node);
    }
}
