package hype;

/** An entry of a preference screen. */
public interface ScreenEntry {
}
