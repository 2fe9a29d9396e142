/*
 * Broadcast receiver whose behaviour is chosen by the type byte given at construction. Type 0 asks
 * the owning host to refresh. Any other type stores the intent's parsed-colors string in device
 * preferences, parses it into the host's colors and notifies each registered listener.
 */
package hype;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

public final class WallpaperColorsReceiver extends BroadcastReceiver {
    public final byte type;
    public final WallpaperHost owner;

    public WallpaperColorsReceiver(WallpaperHost owner, byte type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        WallpaperHost owner = this.owner;
        
        switch (this.type) {
            case 0:
                owner.refresh();
                return;
            default:
                String colorsJson = intent.getStringExtra("wallpaper_parsed_colors");
                // The raw string is saved with apply before parsing, so it is persisted even if
                // the parse that follows throws.
                com.android.launcher3.LauncherUtilities.getDevicePrefs(owner.context)
                        .edit().putString("wallpaper_parsed_colors", colorsJson).apply();
                owner.colors = (ParsedColors) WallpaperHost.parseColors(colorsJson).second;
                Iterator iterator = owner.listeners.iterator();
                // Each listener receives the freshly assigned colors together with the argument 1.
                while (iterator.hasNext()) {
                    ((ColorsListener) iterator.next()).onColorsChanged(owner.colors, 1);
                }
                return;
        }
    }
}
