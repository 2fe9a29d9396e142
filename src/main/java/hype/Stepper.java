package hype;

/** One step of work: advance runs it; run leads to it. */
public interface Stepper {
    Object advance();

    default void run() {
        advance();
    }
}
