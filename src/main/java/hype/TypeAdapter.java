package hype;

/** Reads and writes values of one type through the JSON reader and writer. */
public abstract class TypeAdapter {
    public abstract Object read(JsonReader in);

    public abstract void write(JsonWriter out, Object value);
}
