package hype;

/** Whether notification dots can show: unknown until notification access has been checked. */
public enum IndicatorMode {
    UNKNOWN, ON, OFF
}
