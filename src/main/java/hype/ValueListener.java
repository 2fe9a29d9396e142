/*
 * Listener interface with a single method that receives each ListenerEvent item.
 */
package hype;

public interface ValueListener extends ListenerBase, ListenerMarker {
    void accept(ListenerEvent item);
}
