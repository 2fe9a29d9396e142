// Stand-in for Compose's SaveableStateRegistry (not served here): the values by key, restored or to be saved.
package hype;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RestoredValues {
    public final Map<String, Object> values;
    public final ValueCollector canBeSaved;

    public RestoredValues(Map restored, ValueCollector canBeSaved) {
        this.values = restored != null ? restored : new LinkedHashMap<>();
        this.canBeSaved = canBeSaved;
    }

    /** The value lists to save, leaving out any holding a value a Bundle cannot hold. */
    public Map<String, ArrayList> performSave() {
        Map<String, ArrayList> saved = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            boolean savable = true;
            for (Object value : (List) entry.getValue()) {
                savable &= (Boolean) canBeSaved.invoke(value);
            }
            if (savable) saved.put(entry.getKey(), new ArrayList((List) entry.getValue()));
        }
        return saved;
    }
}
