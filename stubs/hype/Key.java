// Stand-in for a Compose runtime group key (not served here): hashed by its own hashCode.
package hype;

public interface Key {
}
