// Stand-in for Kotlin's two-argument (suspend) function type.
package hype;

public interface SuspendFunction2 {
    Object invoke(Object first, Object second);
}
