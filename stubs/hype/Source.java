// Stand-in for Compose UI's source of cached values (not served here).
package hype;

public interface Source {
}
