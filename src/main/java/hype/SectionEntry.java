package hype;

/** An entry of a settings section: a navigation item or a settings group. */
public interface SectionEntry {
}
