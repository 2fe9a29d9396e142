// Stand-in for Compose's RememberObserver: the holder of a job is told when to (re)launch it and when to drop it.
package hype;

public interface JobHolder {
    void relaunchJob();

    void cancelJob();

    void cancelJobSilently();
}
