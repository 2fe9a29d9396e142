// Stand-in for Kotlin's Reflection factory holder.
package hype;

public final class ReflectionSupport {
    public static final ReflectionSupport FACTORY = new ReflectionSupport();
}
