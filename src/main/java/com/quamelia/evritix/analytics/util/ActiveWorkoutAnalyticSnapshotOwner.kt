package com.quamelia.evritix.analytics.util

import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot

/**
 * A [Fragment] that implements this interface can expose its [ActiveWorkoutAnalyticSnapshot]
 * data object, which contains additional data about the active workout.
 */
interface ActiveWorkoutAnalyticSnapshotOwner {
    /**
     * Null when no snapshot is available; tryTakeWorkoutSnapshot then skips its callback.
     */
    val activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot?
}
