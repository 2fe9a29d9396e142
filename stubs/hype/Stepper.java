// Stand-in for Kotlin's no-argument function type: one step that yields a value.
package hype;

public interface Stepper {
    Object advance();

    default Object compute() {
        return advance();
    }

    default void run() {
        advance();
    }
}
