package hype

import kotlin.coroutines.coroutineContext

internal suspend fun resumeStateHolder(history: StateHolder, transitionState: Resumer, fraction: Float) {
    // Only moves back when an earlier entry exists to return to.
    if (history.value.size > 1) {
        // Size minus 2 is the entry just before the last one; with three entries it is index 1.
        val previousState = history.value[history.value.size - 2]
        transitionState.seekTo(fraction, previousState)
    }

}

internal suspend fun runEffect(holder: Holder, spec: Producer, target: Float) {
    holder.effect.animateTo(target, spec)
}

internal suspend fun runSteps(scope: Source, playTime: ScopeHolder) {
    // Read once before the loop, so later scale changes are not picked up.
    val scale = durationScale(scope.coroutineContext)
    // Runs one step per frame for as long as the scope stays active.
    while (isActive(scope)) {
        frameClock(coroutineContext).awaitFrame(
            FrameStep(
                playTime,
                scale
            )
        )
    }
}
