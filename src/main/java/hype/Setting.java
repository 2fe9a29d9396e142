package hype;

/** One setting of a settings group. */
public interface Setting {
}
