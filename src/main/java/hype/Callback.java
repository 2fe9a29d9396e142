package hype;

/** A layout callback: places the items on the placer it gets and returns UnitValue. */
public interface Callback {
    Object layout(Object placer);
}
