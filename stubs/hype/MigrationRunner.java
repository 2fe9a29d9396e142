// Stand-in for AndroidX DataStore's migration init task (tag 2): moves each SharedPreferences' entries into the data.
package hype;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;

public final class MigrationRunner {
    public final List<SharedPreferences> migrations;
    public final Completion completion;
    public final byte tag;

    public MigrationRunner(List<SharedPreferences> migrations, Completion completion, byte tag) {
        this.migrations = migrations;
        this.completion = completion;
        this.tag = tag;
    }

    /** Keys the data already holds win; migrated preferences are cleared. Returns whether data changed. */
    public boolean run(Map<String, String> data) {
        boolean changed = false;
        for (SharedPreferences prefs : migrations) {
            Map<String, ?> entries = prefs.getAll();
            if (entries.isEmpty()) {
                continue;
            }
            for (Map.Entry<String, ?> entry : entries.entrySet()) {
                if (!data.containsKey(entry.getKey())) {
                    data.put(entry.getKey(), String.valueOf(entry.getValue()));
                    changed = true;
                }
            }
            prefs.edit().clear().commit();
        }
        return changed;
    }
}
