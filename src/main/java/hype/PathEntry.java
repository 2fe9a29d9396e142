package hype;

/** A shape transform: scale in percent, rotation in degrees; hidden entries are not applied. */
public final class PathEntry {
    public final boolean hidden;
    public final Value scaleX;
    public final Value scaleY;
    public final Value rotation;

    public PathEntry(boolean hidden, float scaleX, float scaleY, float rotation) {
        this.hidden = hidden;
        this.scaleX = new Value(scaleX);
        this.scaleY = new Value(scaleY);
        this.rotation = new Value(rotation);
    }

    public static final class Value {
        public final float value;

        public Value(float value) {
            this.value = value;
        }

        public float getFloatValue() {
            return value;
        }
    }
}
