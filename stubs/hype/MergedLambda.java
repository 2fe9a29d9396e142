// Stand-in for Compose lambdas (not served here): an item's column in a grid, or tag 15, a callback that ignores its call.
package hype;

public final class MergedLambda {
    public final int id;
    public final GridLayoutInfo info;
    public final byte tag;

    public MergedLambda(int id, GridLayoutInfo info) {
        this.id = id;
        this.info = info;
        this.tag = 0;
    }

    public MergedLambda(byte tag) {
        this.id = 0;
        this.info = null;
        this.tag = tag;
    }

    public Object invoke() {
        switch (tag) {
            case 0:
                return id % info.getColumnCount();
            case 15:
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("tag " + tag);
        }
    }
}
