package hype;

import java.sql.Timestamp;
import java.util.Date;

/** Builds the Timestamp adapter over the context's Date adapter; null for any other type. */
public final class TimestampAdapterFactory {
    public dSZowPzHungpOUi93ei create(JsonContext context, Class type) {
        if (type != Timestamp.class) {
            return null;
        }
        TypeAdapter dateAdapter = context.getAdapter(Date.class);
        return new TimestampTypeAdapter(new dSZowPzHungpOUi93ei() {
            @Override
            public Object MvmTGflV4vHE6WhMHlCNC2tOaiTa0(eC6CFPwZtenDlM jsonReader) {
                return dateAdapter.read(jsonReader);
            }

            @Override
            public void xXdoKbnfyJpnaYcMetDPbf80vSkul(jzPGYNUoz0l95jTUpc3CCBY9vH jsonWriter, Object obj) {
                dateAdapter.write(jsonWriter, obj);
            }
        });
    }
}
