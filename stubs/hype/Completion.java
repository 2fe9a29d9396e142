// Stand-in for Kotlin's Continuation as the app names it: the callback a suspending call resumes.
package hype;

import kotlin.coroutines.Continuation;

public interface Completion extends Continuation<Object> {
}
