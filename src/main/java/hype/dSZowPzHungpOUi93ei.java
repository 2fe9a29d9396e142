package hype;

/** TypeAdapter under its other name: each pair of methods leads to the other, so a subclass overrides one pair. */
public abstract class dSZowPzHungpOUi93ei extends TypeAdapter {
    public Object MvmTGflV4vHE6WhMHlCNC2tOaiTa0(eC6CFPwZtenDlM jsonReader) {
        return read(jsonReader);
    }

    public void xXdoKbnfyJpnaYcMetDPbf80vSkul(jzPGYNUoz0l95jTUpc3CCBY9vH jsonWriter, Object obj) {
        write(jsonWriter, obj);
    }

    @Override
    public Object read(JsonReader in) {
        return MvmTGflV4vHE6WhMHlCNC2tOaiTa0((eC6CFPwZtenDlM) in);
    }

    @Override
    public void write(JsonWriter out, Object value) {
        xXdoKbnfyJpnaYcMetDPbf80vSkul((jzPGYNUoz0l95jTUpc3CCBY9vH) out, value);
    }
}
