package hype;

import java.sql.Timestamp;
import java.util.Date;

public final class TimestampTypeAdapter extends dSZowPzHungpOUi93ei {
    public static final TimestampAdapterFactory FACTORY = new TimestampAdapterFactory();
    public final dSZowPzHungpOUi93ei delegate;

    public TimestampTypeAdapter(dSZowPzHungpOUi93ei typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override // hype.dSZowPzHungpOUi93ei
    public final Object MvmTGflV4vHE6WhMHlCNC2tOaiTa0(eC6CFPwZtenDlM jsonReader) {
        // Null from the delegate stays null; otherwise the Timestamp keeps the same epoch
        // milliseconds.
        Date date = (Date) this.delegate.MvmTGflV4vHE6WhMHlCNC2tOaiTa0(jsonReader);
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override // hype.dSZowPzHungpOUi93ei
    public final void xXdoKbnfyJpnaYcMetDPbf80vSkul(jzPGYNUoz0l95jTUpc3CCBY9vH jsonWriter, Object obj) {
        // Timestamp extends Date, so the delegate writes it as a plain Date; any other type fails
        // this cast with ClassCastException.
        Timestamp timestamp = (Timestamp) obj;
        this.delegate.xXdoKbnfyJpnaYcMetDPbf80vSkul(jsonWriter, timestamp);
    }
}
