// Stand-in for Compose foundation Orientation (not served here).
package hype;

public enum Orientation { Vertical, Horizontal }
