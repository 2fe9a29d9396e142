/*
 * Sets up the launcher screen in onCreate, in this order: registry entry, a device profile whose
 * drawer blur follows cross-window blur support, a grid sized to the display, the layout and its
 * views. The installed apps fill one SearchState that backs both the drawer adapter and the search
 * box. Wallpaper colours and notification callbacks then arrive through the listener methods.
 * Colours are reposted as the accent on LauncherEvents.SECONDARY. Notifications update the
 * notified packages and refresh the drawer. onDestroy undoes each registration.
 */
package hype;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.android.launcher3.Workspace;
import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.notification.NotificationListener;

import java.util.ArrayList;
import java.util.List;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.views.qsb.FallbackAppsSearchView;

/**
 * The launcher activity (HOME and LAUNCHER): the desktop with the app drawer on top of it, the
 * sheet container and the wallpaper zoom helper. The wallpaper's primary colour becomes the accent
 * colour, and the drawer marks the apps that have active notifications.
 */
public class Host extends LauncherHost implements Target, ColorsListener,
        NotificationListener.NotificationsChangedListener {
    /** Columns of the app drawer's grid on a new device profile. */
    public static final int DRAWER_COLUMNS = 5;
    public Context context;
    public View rootView;
    public View dragLayer;
    public Workspace workspace;
    public AllAppsContainerView allAppsContainer;
    public WallpaperZoomHelper zoomHelper;
    public Grid grid;
    public WallpaperHost wallpaperHost;
    public SearchState searchState;

    /**
     * The Host behind a view's or wrapper's context, or null when there is none.
     */
    public static Host get(Context context) {
        // Peels off ContextWrapper layers, so a view inflated with a wrapped context still finds
        // the activity. The loop stops at the first Host, or at a context that is not a wrapper,
        // which gives null.
        while (!(context instanceof Host) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Host ? (Host) context : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        App.registry.add(this);
        boolean blur = getSystemService(WindowManager.class).isCrossWindowBlurEnabled();
        DeviceProfile.setInstance(new DeviceProfile(new ProfileConfig(new DrawerSettings(blur)),
                new GridProfile(DRAWER_COLUMNS)));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The cell width is the screen width divided by five with integer division. For example, a
        // 1080-pixel-wide display gives 216-pixel cells, and a width of 1082 also gives 216.
        grid = new Grid(new LayoutParams(new ArrayList(), Orientation.Vertical, DRAWER_COLUMNS,
                metrics.widthPixels / DRAWER_COLUMNS, 0, metrics.widthPixels, metrics.heightPixels), 0);
        setContentView(R.layout.launcher);
        rootView = findViewById(R.id.launcher);
        dragLayer = findViewById(R.id.drag_layer);
        workspace = findViewById(R.id.workspace);
        allAppsContainer = findViewById(R.id.apps_view);
        sheetContainer = findViewById(R.id.sheet_container);

        // This one SearchState is shared by the drawer adapter, the search box and the
        // notification callbacks below, which reach the adapter through its adapter field.
        SearchState state = searchState = new SearchState();
        loadApps(state);
        allAppsContainer.appsList.setAdapter(new AppsAdapter(state));
        FallbackAppsSearchView searchView = findViewById(R.id.search_box);
        searchView.bindSearchViews(allAppsContainer.qsbLayout, state, allAppsContainer.appsList);
        allAppsContainer.updateAppsPosition(true, false);
        zoomHelper = new WallpaperZoomHelper(this);
        // The theme's accent is posted first, so the channel already has a colour before any
        // wallpaper colours arrive through onColorsChanged.
        LauncherEvents.SECONDARY.post(ThemeManager.getInstance().accentColor);
        wallpaperHost = new WallpaperHost(this);
        wallpaperHost.listeners.add(this);
        // The notification listener is a single static slot, so the most recently created Host
        // receives the callbacks.
        NotificationListener.sNotificationsChangedListener = this;
    }

    @Override
    public void onColorsChanged(ParsedColors colors, int reason) {
        LauncherEvents.SECONDARY.post(colors.primary);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        searchState.notified.add(notification.getPackageName());
        // Each change rebinds the whole drawer list, not one row.
        searchState.adapter.notifyDataSetChanged();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification notification) {
        searchState.notified.remove(notification.getPackageName());
        searchState.adapter.notifyDataSetChanged();
    }

    @Override
    public void onNotificationFullRefresh(List<StatusBarNotification> notifications) {
        // A full refresh rebuilds the notified packages from scratch, so marks for notifications
        // that ended without a removal callback are dropped.
        searchState.notified.clear();
        for (StatusBarNotification notification : notifications) {
            searchState.notified.add(notification.getPackageName());
        }
        searchState.adapter.notifyDataSetChanged();
    }

    /** Binds the given items on the workspace. */
    public void applyValues(ArrayList values) {
        workspace.bindItems(values);
    }

    @Override
    protected void onDestroy() {
        App.registry.remove(this);
        wallpaperHost.unregister();
        // The slot is cleared only if it still points here, so a newer Host that registered
        // meanwhile keeps its callbacks.
        if (NotificationListener.sNotificationsChangedListener == this) {
            NotificationListener.sNotificationsChangedListener = null;
        }
        super.onDestroy();
    }

    /**
     * The titles of the installed apps that have a launcher entry, this app left out, A to Z, with
     * each title's package.
     */
    private void loadApps(SearchState state) {
        PackageManager pm = getPackageManager();
        // Each launchable activity is one entry, so an app with two launcher activities is listed
        // twice.
        Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<String> titles = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(launchable, 0)) {
            if (!getPackageName().equals(info.activityInfo.packageName)) {
                String title = info.loadLabel(pm).toString();
                titles.add(title);
                // Titles are the keys here. For two apps with the same label, the title list holds
                // the label twice but only the later app's package is kept.
                state.packages.put(title, info.activityInfo.packageName);
            }
        }
        // Case-insensitive order, for example "camera", "Bank", "app" becomes "app", "Bank",
        // "camera".
        titles.sort(String.CASE_INSENSITIVE_ORDER);
        state.apps.addAll(titles);
    }
}
