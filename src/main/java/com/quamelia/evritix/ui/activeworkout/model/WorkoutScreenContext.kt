/*
 * Pairs a workout event with the BLE-disconnected flag and the active overlay, which defaults to
 * NONE.
 */
package com.quamelia.evritix.ui.activeworkout.model

import com.quamelia.evritix.data.enums.MipWorkoutEvent

class WorkoutScreenContext(
    val event: MipWorkoutEvent,
    val isBleDisconnectedInWorkout: Boolean,
    val overlayType: OverlayType = OverlayType.NONE
)
