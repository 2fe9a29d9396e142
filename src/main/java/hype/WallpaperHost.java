package hype;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Pair;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Keeps the wallpaper colours: a wallpaper change refreshes them from the device prefs, and the
 * colours broadcast brings new ones; listeners hear of both.
 */
public final class WallpaperHost {
    public static final String ACTION_PARSED_COLORS = "projekt.launcher.action.WALLPAPER_PARSED_COLORS";
    public final Context context;
    public final ArrayList<ColorsListener> listeners = new ArrayList<>();
    public ParsedColors colors;
    private final WallpaperColorsReceiver changedReceiver = new WallpaperColorsReceiver(this, (byte) 0);
    private final WallpaperColorsReceiver colorsReceiver = new WallpaperColorsReceiver(this, (byte) 1);

    public WallpaperHost(Context context) {
        this.context = context;
        colors = parseColors(storedColors()).second;
        context.registerReceiver(changedReceiver,
                new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED), Context.RECEIVER_EXPORTED);
        context.registerReceiver(colorsReceiver,
                new IntentFilter(ACTION_PARSED_COLORS), Context.RECEIVER_EXPORTED);
    }

    /** Unregisters both receivers, once the context that registered them ends. */
    public void unregister() {
        context.unregisterReceiver(changedReceiver);
        context.unregisterReceiver(colorsReceiver);
    }

    private String storedColors() {
        return com.android.launcher3.LauncherUtilities.getDevicePrefs(context)
                .getString("wallpaper_parsed_colors", null);
    }

    /** Reads the stored colours again and tells the listeners. */
    public void refresh() {
        colors = parseColors(storedColors()).second;
        for (ColorsListener listener : listeners) {
            listener.onColorsChanged(colors, 0);
        }
    }

    /**
     * Parses {"primary":..,"secondary":..,"tertiary":..} (ARGB ints, each optional). First is
     * true when the text was valid JSON; null or bad text gives all-zero colours.
     */
    public static Pair<Boolean, ParsedColors> parseColors(String json) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            return Pair.create(true, new ParsedColors(color(object, "primary"),
                    color(object, "secondary"), color(object, "tertiary")));
        } catch (RuntimeException e) {
            return Pair.create(false, new ParsedColors(0, 0, 0));
        }
    }

    private static int color(JsonObject object, String name) {
        return object.has(name) ? (int) object.get(name).getAsLong() : 0;
    }
}
