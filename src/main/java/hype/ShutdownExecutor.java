/*
 * Something that can be told to stop, through its one method.
 */
package hype;

public interface ShutdownExecutor {
    void shutdown();
}
