package com.evritix.fitnessmachinesdk.domain.workout.interval

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * An "ETW interval" sub-interval.
 *
 * @property frameRate the output frame-rate of the machine
 * @property startFrameNumber the starting frame number
 * @property endFrameNumber the ending frame number
 * @property totalDuration total [Duration] of the sub-interval
 * @property totalFrameCount total number of frames in the sub-interval
 */
class EtwSubInterval(
    subIntervalNumber: Int,
    state: SubIntervalState,
    private val startFrameNumber: Int,
    private val endFrameNumber: Int,
    val frameRate: Int,
    controlProperties: List<ControlProperty> = emptyList()
) : SubInterval(
    subIntervalNumber = subIntervalNumber,
    type = SubIntervalType.NLS_INTERVAL_ETW_FRAMES,
    state = state,
    controlProperties = controlProperties
) {

    private var elapsedTime: Duration = Duration.ZERO
    /**
     * The start frame is included and the end frame is not. Frames 100 to 190 give 90 frames.
     */
    private val totalFrameCount: Int = endFrameNumber - startFrameNumber
    /**
     * Integer division drops partial seconds: 95 frames at 30 fps gives 3 s, not 3.17 s. A
     * frameRate of 0 throws at construction.
     */
    private val totalDuration: Duration = (totalFrameCount / frameRate).toDuration(DurationUnit.SECONDS)
    private var completedFrameCount: Int = 0
    private var elapsedFrameTime: Duration = Duration.ZERO

    override fun update(
        elapsedTime: Duration,
        speed: Float,
        distanceCompleted: Float,
        burnRate: Float,
        elapsedFrameTime: Duration
    ) {
        super.updateSpeed(speed)
        this.elapsedTime += elapsedTime
        // Frame time is accumulated so partial frames carry over between updates.
        this.elapsedFrameTime += elapsedFrameTime
        completedFrameCount = (this.elapsedFrameTime.toDouble(DurationUnit.SECONDS) * frameRate).toInt()
    }

    override fun reset() {
        super.resetSpeed()
        elapsedTime = Duration.ZERO
        completedFrameCount = 0
        elapsedFrameTime = Duration.ZERO
    }

    override fun isComplete(): Boolean {
        // Completion follows frames, not elapsed time.
        return framesRemaining <= 0
    }

    override val timeRemaining: Duration get() {
        val remaining = totalDuration - elapsedTime
        return when {
            remaining.isNegative() -> 0.toDuration(DurationUnit.SECONDS)
            else -> remaining
        }
    }

    override val framesRemaining: Int get() {
        val remaining = totalFrameCount - completedFrameCount
        return if (remaining <= 0) 0 else remaining
    }
}
