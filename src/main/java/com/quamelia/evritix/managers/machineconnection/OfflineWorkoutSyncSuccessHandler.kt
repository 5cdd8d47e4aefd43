/*
 * Handles one successful offline workout sync: it removes the UUID from the manager's pending set,
 * deletes that summary's file for the logged-in user, then asks the console for the next offline
 * workout.
 */
package com.quamelia.evritix.managers.machineconnection

import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class OfflineWorkoutSyncSuccessHandler(
    private val uuidToSync: String,
    private val manager: MachineConnectionManager,
    private val summaryId: Ref.ObjectRef<String>
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        Timber.d("Successful saving of $uuidToSync")
        synchronized(manager.workoutUUIDsToSync) { manager.workoutUUIDsToSync.remove(uuidToSync) }
        // summaryId is a shared mutable reference, so the id deleted here is the value it holds
        // when the sync succeeds, not its value at construction.
        manager.workoutSummaryRepository.deleteWorkoutSummaryFile(
            manager.sessionStore.loggedInUserEmailOrEmpty,
            summaryId.element
        )
        manager.getOfflineWorkoutFromConsole()
    }
}
