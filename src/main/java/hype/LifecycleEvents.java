package hype;

/** Start, stop and dismiss of a screen the launcher shows. */
public interface LifecycleEvents {
    void onStart();

    void onStop();

    void onDismiss();
}
