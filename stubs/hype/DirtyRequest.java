// Stand-in for Compose UI's request to mark a layer (not served here): the object to mark.
package hype;

public final class DirtyRequest {
    public final Object value;

    public DirtyRequest(Object value) {
        this.value = value;
    }
}
