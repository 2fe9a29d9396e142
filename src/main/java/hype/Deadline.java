/*
 * Holds one time value, stored as given and read through getTime.
 */
package hype;

public final class Deadline {
    public final long time;

    public Deadline(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
