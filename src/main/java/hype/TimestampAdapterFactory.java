package hype;

import java.sql.Timestamp;
import java.util.Date;

/** Builds the Timestamp adapter over the context's Date adapter; null for any other type. */
public final class TimestampAdapterFactory {
    public dSZowPzHungpOUi93ei create(JsonContext context, Class type) {
        if (type != Timestamp.class) {
            return null;
        }
        return new TimestampTypeAdapter((dSZowPzHungpOUi93ei) context.getAdapter(Date.class));
    }
}
