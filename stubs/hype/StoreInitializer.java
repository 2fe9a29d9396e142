// Stand-in for AndroidX DataStore's produceFile lambda (tag 0): the holder's file under the app's files dir.
package hype;

import android.content.Context;

import java.io.File;

public final class StoreInitializer {
    public final Context context;
    public final StoreHolder holder;

    public StoreInitializer(Context context, StoreHolder holder, byte tag) {
        this.context = context;
        this.holder = holder;
    }

    public File invoke() {
        return new File(context.getFilesDir(), "datastore/" + holder.name + ".preferences_pb");
    }
}
