/*
 * Provides launch(), which other tests share: it installs fake apps in Robolectric's package
 * manager, resolves the HOME intent to learn which activity is the home screen, and builds that
 * activity through setup. startAndSearch then types the query property into the search box, idles
 * the main looper so the filtering runs, and prints each row the drawer's adapter holds.
 */
package hype;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import projekt.launcher.R;
import projekt.launcher.views.qsb.FallbackAppsSearchView;

/**
 * Starts the app as Android does, types -Dquery into the drawer's search field and prints the
 * titles the drawer shows: mvn -q test -Dtest=StartApp -Dquery=ca
 * (Not named *Test, so the normal run leaves it out and prints nothing.)
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Package names come from the titles with spaces removed and lower-cased, so "Google Calendar"
     * becomes app.googlecalendar with component class app.googlecalendar.Main.
     */
    public static final String[] APPS = {"Calculator", "Camera", "Clock", "Google Calendar", "Maps"};

    /** Installs APPS, resolves the HOME intent and takes the found activity through its start. */
    public static ActivityController<? extends Host> launch() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ShadowPackageManager shadowPm = shadowOf(pm);
        for (String title : APPS) {
            String pkg = "app." + title.replace(" ", "").toLowerCase();
            ComponentName component = new ComponentName(pkg, pkg + ".Main");
            // The label set on the added activity is the title the drawer shows.
            shadowPm.addActivityIfNotPresent(component).nonLocalizedLabel = title;
            // A MAIN plus LAUNCHER filter is what lists each component as a launchable app.
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowPm.addIntentFilterForActivity(component, filter);
        }
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // MATCH_DEFAULT_ONLY keeps only activities whose HOME filter also has the DEFAULT
        // category; asSubclass throws ClassCastException if the resolved class is not a Host.
        ResolveInfo resolved = pm.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        Class<? extends Host> activity = Class.forName(resolved.activityInfo.name).asSubclass(Host.class);
        // Naming the class explicitly makes the intent handed to the activity match the one the
        // system would deliver.
        home.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        return Robolectric.buildActivity(activity, home).setup();
    }

    @Test
    public void startAndSearch() throws Exception {
        Host host = launch().get();
        FallbackAppsSearchView search = host.findViewById(R.id.search_box);
        search.setText(System.getProperty("query", ""));
        // Idling the main looper lets posted filter work finish before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter shown = host.allAppsContainer.appsList.getAdapter();
        for (int i = 0; i < shown.getCount(); i++) {
            System.out.println(shown.getItem(i));
        }
        // Only an empty query has a known expected count: all five installed apps.
        if (search.getText().length() == 0) {
            assertEquals(APPS.length, shown.getCount());
        }
    }
}
