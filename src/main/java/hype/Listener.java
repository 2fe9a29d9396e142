/*
 * Contract for a named receiver of labeled long-valued events that can be reset.
 */
package hype;

public interface Listener
{
    void onEvent(String label, long value);
    String getName();
    void reset();
}
