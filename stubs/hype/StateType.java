// Stand-in for a Compose runtime state kind (not served here).
package hype;

public class StateType {
}
