package hype;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.sql.Timestamp;
import java.util.Date;

/** Builds the Timestamp adapter over Gson's Date adapter; null for any other type. */
public final class TimestampAdapterFactory {
    public TypeAdapter create(Gson gson, Class type) {
        if (type != Timestamp.class) {
            return null;
        }
        return new TimestampTypeAdapter(gson.getAdapter(Date.class));
    }
}
