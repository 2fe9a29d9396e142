// Stand-in for AndroidX SavedStateProvider (not served here): tag 0 saves the registry's values as parcelable lists.
package hype;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

public final class SavedStateProviderAdapter {
    public final RestoredValues values;

    public SavedStateProviderAdapter(RestoredValues values, byte tag) {
        this.values = values;
    }

    public Bundle saveState() {
        Bundle state = new Bundle();
        for (Map.Entry<String, ArrayList> entry : values.performSave().entrySet()) {
            state.putParcelableArrayList(entry.getKey(), entry.getValue());
        }
        return state;
    }
}
