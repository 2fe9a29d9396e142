// Stand-in for the state of a Compose store (not served here).
package hype;

public enum StoreState {
    None, Ready, Cursor
}
