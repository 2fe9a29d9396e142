// Stand-in for Compose runtime ValueHolder accessor (not served here).
package hype;

public interface ValueAccessor {
}
