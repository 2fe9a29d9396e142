package hype;

import com.google.gson.JsonIOException;
import java.io.IOException;

/** Hands reading and writing on to a Gson adapter. */
public final class GsonTypeAdapter extends dSZowPzHungpOUi93ei {
    public final com.google.gson.TypeAdapter gsonAdapter;

    public GsonTypeAdapter(com.google.gson.TypeAdapter gsonAdapter) {
        this.gsonAdapter = gsonAdapter;
    }

    @Override
    public Object read(JsonReader in) {
        try {
            return gsonAdapter.read(in.in);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) {
        try {
            gsonAdapter.write(out.out, value);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
