// Stand-in for a Compose UI view state base (not served here).
package hype;

public class StateBase {
}
