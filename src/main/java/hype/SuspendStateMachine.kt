package hype

import kotlin.coroutines.coroutineContext

internal suspend fun resumeStateHolder(context: StateHolder, visibleLength: Resumer, defaultMax: Float) {
    // Only moves back when an earlier entry exists to return to.
    if (context.value.size > 1) {
        // Size minus 2 is the entry just before the last one; with three entries it is index 1.
        val newFrame = context.value[context.value.size.minus(2)]
        visibleLength.seekTo(defaultMax, newFrame)
    }

}

internal suspend fun runEffect(detail: Holder, clear: Producer, increaser: Float) {
    detail.effect.animateTo(increaser, clear)
}

internal suspend fun runSteps(processor: Source, topContainer: ScopeHolder) {
    // Read once before the loop, so later scale changes are not picked up.
    val baseIconSize = durationScale(processor.coroutineContext)
    // Runs one step per frame for as long as the scope stays active.
    while (isActive(processor)) {
        frameClock(coroutineContext).awaitFrame(
            FrameStep(
                topContainer,
                baseIconSize
            )
        )
    }
}
