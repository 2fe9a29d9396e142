// Stand-in for Kotlin's ContinuationImpl under the app's name: a ContinuationBase resumed by a Completion.
package hype;

public abstract class ContinuationImpl extends ContinuationBase {
    public ContinuationImpl(Completion completion) {
        super(completion);
    }
}
