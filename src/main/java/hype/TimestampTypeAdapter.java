/*
 * Gson adapter that yields java.sql.Timestamp values by reading and writing through a Date
 * delegate. read converts the delegate's Date into a Timestamp with the same millisecond time.
 * write hands the Timestamp straight to the delegate, since Timestamp is a Date subclass.
 */
package hype;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class TimestampTypeAdapter extends TypeAdapter {
    public static final TimestampAdapterFactory FACTORY = new TimestampAdapterFactory();
    public final TypeAdapter delegate;

    public TimestampTypeAdapter(TypeAdapter typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        Date date = (Date) this.delegate.read(jsonReader);
        // A null from the delegate stays null.
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Timestamp timestamp = (Timestamp) obj;
        this.delegate.write(jsonWriter, timestamp);
    }
}
