// Stand-in for Kotlin's Lazy.
package hype;

public interface Lazy {
    Object getValue();
}
