// Stand-in for the kind of a Compose composition reference (not served here).
package hype;

public enum RefKind {
    DEFAULT
}
