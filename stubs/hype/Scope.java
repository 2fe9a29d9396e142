// Stand-in for kotlinx.coroutines' CoroutineScope: the context (with its Job) jobs are launched in.
package hype;

public class Scope {
    public final Dispatcher context;

    public Scope(Dispatcher context) {
        this.context = context;
    }
}
