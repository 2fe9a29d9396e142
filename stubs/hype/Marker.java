// Stand-in for a Compose runtime marker base (not served here).
package hype;

public class Marker {
}
