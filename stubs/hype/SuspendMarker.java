// Stand-in for Kotlin's COROUTINE_SUSPENDED marker (hands on to kotlin-stdlib's).
package hype;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}
