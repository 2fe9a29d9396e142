package hype;

/** An entry of a preference group; it can stand on a screen too. */
public interface GroupEntry extends ScreenEntry {
}
