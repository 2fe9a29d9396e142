// Stand-in for Kotlin's compiled-coroutine base class: the real kotlin-stdlib ContinuationImpl does the resume loop.
package hype;

import kotlin.coroutines.Continuation;

public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
