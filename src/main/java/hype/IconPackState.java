package hype;

import android.app.ActivityThread;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/** The installed icon packs by package name, found by the icon pack theme intent. */
public final class IconPackState {
    public static final String ACTION_ICON_PACK = "org.adw.launcher.THEMES";
    public volatile Map packs;

    /** Loads the packs unless loaded already; force reloads them. */
    public synchronized void ensureLoaded(boolean force) {
        if (packs != null && !force) return;
        PackageManager pm = ActivityThread.currentApplication().getPackageManager();
        Map<String, IconPack> found = new LinkedHashMap<>();
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(ACTION_ICON_PACK), 0)) {
            found.put(info.activityInfo.packageName, new IconPack(info.activityInfo.packageName, info.loadLabel(pm)));
        }
        packs = found;
    }
}
