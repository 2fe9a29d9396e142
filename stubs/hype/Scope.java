// Stand-in for kotlinx.coroutines' CoroutineScope (the context, with its Job, jobs are launched in)
// and a Compose snapshot scope that counts the handles opened on it.
package hype;

public class Scope {
    public final Dispatcher context;
    public int openHandles;

    public Scope(Dispatcher context) {
        this.context = context;
    }

    public Handle open() {
        openHandles++;
        return new Handle(this);
    }
}
