/*
 * Base for elements that hold child elements and drive them on each clock tick. In START or
 * RUNNING, a tick publishes the prompt set to the environment, activates every dynamic child and
 * then advances every child in list order. In COMPLETE it deactivates the dynamic children.
 * Afterwards the element's own status is advanced by the StaticElement logic.
 */
package com.quamelia.coaching.engine.library.element

import com.google.gson.annotations.SerializedName
import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

abstract class CompositeElement(
    offset: String,
    duration: String,
    val name: String,
    @SerializedName("promptSet") val promptSetId: String?,
    val elements: List<WorkoutElement>,
) : StaticElement(offset, duration) {
    /**
     * Recomputed on every access by filtering elements. The same holds for dynamicElements.
     */
    val staticElements: List<StaticElement>
        get() = elements.filterIsInstance<StaticElement>()

    val dynamicElements: List<DynamicElement>
        get() = elements.filterIsInstance<DynamicElement>()

    override fun advanceWorkoutClock(
        parent: CompositeElement?,
        environment: WorkoutEnvironment,
    ): ExecutionStatus {
        // The prompt set is pushed on every START or RUNNING tick, before any child advances, so children see it.
        if (!promptSetId.isNullOrEmpty() &&
            (executionStatus == ExecutionStatus.START || executionStatus == ExecutionStatus.RUNNING)
        ) {
            environment.promptSetId = promptSetId
        }

        when (executionStatus) {
            ExecutionStatus.START, ExecutionStatus.RUNNING -> {
                activateDynamicElements(environment)
                advanceChildElements(environment)
            }
            ExecutionStatus.COMPLETE -> deactivateDynamicElements(environment)
            else -> {
                // Nothing to do in other states.
            }
        }
        // The super call receives this element as its parent argument, not the caller's parent.
        return super.advanceWorkoutClock(this, environment)
    }

    override fun getPreviousElement(element: WorkoutElement): WorkoutElement? {
        val elementIndex = elements.indexOf(element)
        // indexOf uses equals, so it finds the first equal child. For the first child, or a child
        // not found (index -1, so -2 here), this returns null.
        return elements.getOrNull(elementIndex - 1)
    }

    private fun activateDynamicElements(environment: WorkoutEnvironment) {
        dynamicElements.forEach { it.activate(this, environment) }
    }

    private fun deactivateDynamicElements(environment: WorkoutEnvironment) {
        dynamicElements.forEach { it.deactivate(this, environment) }
    }

    private fun advanceChildElements(environment: WorkoutEnvironment) {
        elements.forEach { it.advanceWorkoutClock(this, environment) }
    }

    fun validateChildDurations(): Boolean {
        // Every static child must fit inside this element. For example, offset 30 plus duration 60
        // passes only if this element lasts at least 90 seconds. Dynamic children are not checked.
        return staticElements.all { it.offsetSeconds + it.durationSeconds <= durationSeconds }
    }
}
