package hype;

import com.google.gson.Gson;

/** Finds the adapter for a type: arrays through ArrayTypeAdapter, the rest through Gson. */
public final class JsonContext {
    public final Gson gson;

    public JsonContext(Gson gson) {
        this.gson = gson;
    }

    public TypeAdapter getAdapter(Class type) {
        TypeAdapter adapter = ArrayTypeAdapter.FACTORY.create(this, type);
        return adapter != null ? adapter : new GsonTypeAdapter(gson.getAdapter(type));
    }
}
