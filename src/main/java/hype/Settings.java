package hype;

/**
 * Settings a StepContext hands to the connections it opens.
 */
public class Settings {
}
