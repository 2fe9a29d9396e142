package hype;

/** One step of work. */
public interface Stepper {
    void run();
}
