package hype;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.android.launcher3.Workspace;
import com.android.launcher3.allapps.AllAppsContainerView;

import java.util.ArrayList;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.views.qsb.FallbackAppsSearchView;

/**
 * The launcher activity (HOME and LAUNCHER): the desktop with the app drawer on top of it, the
 * sheet container and the wallpaper zoom helper.
 */
public class Host extends LauncherHost implements Target {
    /** Columns of the app drawer's grid on a new device profile. */
    public static final int DRAWER_COLUMNS = 5;
    public Context context;
    public View rootView;
    public View dragLayer;
    public Workspace workspace;
    public AllAppsContainerView allAppsContainer;
    public WallpaperZoomHelper zoomHelper;
    public Grid grid;

    /**
     * The Host behind a view's or wrapper's context, or null when there is none.
     */
    public static Host get(Context context) {
        while (!(context instanceof Host) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Host) context;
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
        grid = new Grid(new LayoutParams(new ArrayList(), Orientation.Vertical, DRAWER_COLUMNS,
                metrics.widthPixels / DRAWER_COLUMNS, 0, metrics.widthPixels, metrics.heightPixels), 0);
        setContentView(R.layout.launcher);
        rootView = findViewById(R.id.launcher);
        dragLayer = findViewById(R.id.drag_layer);
        workspace = findViewById(R.id.workspace);
        allAppsContainer = findViewById(R.id.apps_view);
        sheetContainer = findViewById(R.id.sheet_container);

        SearchState state = new SearchState();
        state.apps.addAll(loadAppTitles());
        allAppsContainer.appsList.setAdapter(new AppsAdapter(state));
        FallbackAppsSearchView searchView = findViewById(R.id.search_box);
        searchView.bindSearchViews(allAppsContainer.qsbLayout, state, allAppsContainer.appsList);
        allAppsContainer.updateAppsPosition(true, false);
        zoomHelper = new WallpaperZoomHelper(this);
    }

    /** Binds the given items on the workspace. */
    public void applyValues(ArrayList values) {
        workspace.bindItems(values);
    }

    @Override
    protected void onDestroy() {
        App.registry.remove(this);
        super.onDestroy();
    }

    /**
     * Titles of the installed apps that have a launcher entry, this app left out, A to Z.
     */
    private ArrayList<String> loadAppTitles() {
        PackageManager pm = getPackageManager();
        Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<String> titles = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(launchable, 0)) {
            if (!getPackageName().equals(info.activityInfo.packageName)) {
                titles.add(info.loadLabel(pm).toString());
            }
        }
        titles.sort(String.CASE_INSENSITIVE_ORDER);
        return titles;
    }
}
