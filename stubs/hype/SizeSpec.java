// Stand-in for Compose UI TextUnit-like dimensions (not served here): a size that may depend on another.
package hype;

public interface SizeSpec {
    SizeSpec resolve(Resolver base);
}
