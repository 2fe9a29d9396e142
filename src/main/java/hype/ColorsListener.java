package hype;

/** Hears of new wallpaper colours; reason 0 is a refresh, 1 colours sent by broadcast. */
public interface ColorsListener {
    void onColorsChanged(ParsedColors colors, int reason);
}
