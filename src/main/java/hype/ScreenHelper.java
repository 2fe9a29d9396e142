package hype;

/**
 * The launcher's shared screen helper instance; it keeps no state.
 */
public final class ScreenHelper {
}
