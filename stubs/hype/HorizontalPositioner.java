// Stand-in for Compose UI Alignment.Horizontal (not served here): start, center or end within a space.
package hype;

public enum HorizontalPositioner {
    Start, CenterHorizontally, End;

    public int position(int size, int space, HorizontalDirection direction) {
        int free = space - size;
        int atStart = direction == HorizontalDirection.Ltr ? 0 : free;
        switch (this) {
            case Start:
                return atStart;
            case CenterHorizontally:
                return free / 2;
            default:
                return free - atStart;
        }
    }
}
