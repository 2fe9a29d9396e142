/*
 * The two thread choices; SuspendCalls passes Background to its runner.
 */
package hype;

public enum ThreadMode {
    Main,
    Background
}
