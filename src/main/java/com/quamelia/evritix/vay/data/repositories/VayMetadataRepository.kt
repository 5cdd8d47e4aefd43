/*
 * Collects exercise metadata per session during a workout and posts it as one batch when the
 * workout ends. A caller starts a batch with a MetadataWorkoutDataProvider, which supplies the
 * current interval index, the interval details and the product. Each entry is stored in
 * metadataList and keyed through intervalSessionIdMap, which maps an interval index to a session
 * id. Later calls look up an entry by index through the map, then by session id in the list, to
 * update reps, weight or end time, or to drop it. Ending the batch first detaches the provider so
 * no new entries are added, then sends the collected entries to VayMetadataApi on the io
 * scheduler.
 */
package com.quamelia.evritix.vay.data.repositories

import android.os.Build
import com.quamelia.evritix.api.VayMetadataApi
import com.quamelia.evritix.data.VayExerciseMetadata
import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.vay.domain.interfaces.VayConfigRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class VayMetadataRepository(private val metadataService: VayMetadataApi, private val sessionStore: SessionStore, private val vayConfigRepository: VayConfigRepository) {
    /**
     * While no provider is set, every method that needs workout state does nothing.
     */
    interface MetadataWorkoutDataProvider {
        fun currentIntervalIndex(): Int
        fun getInterval(index: Int): WorkoutInterval?
        fun productForCurrentExercise(): ProductId?
    }

    /**
     * Null outside a batch; createMetadataEntryForSession, updateDetectedRepCount and
     * removeMetadataForCurrentInterval act only while it is set.
     */
    var workoutDataProvider: MetadataWorkoutDataProvider? = null
    var metadataList: MutableList<VayExerciseMetadata> = mutableListOf()
    /**
     * Holds one session id per interval index, so a later stored session for the same index
     * replaces the earlier id.
     */
    var intervalSessionIdMap: MutableMap<Int, String> = mutableMapOf()

    fun startMetadataBatchForWorkout(workoutDataProvider: MetadataWorkoutDataProvider) {
        this.workoutDataProvider = workoutDataProvider
        // Only the map is cleared. metadataList is emptied when the previous batch is posted.
        intervalSessionIdMap.clear()
    }

    fun endWorkoutMetadataBatch() {
        //prevent adding additional metadata to log before postMetadataBatch is called
        workoutDataProvider = null

        postMetadataBatch()
    }

    fun createMetadataEntryForSession(sessionId: String, vayExerciseKey: Long) {
        workoutDataProvider?.let { provider ->
            var intervalIndex = provider.currentIntervalIndex()
            workoutDataProvider?.getInterval(intervalIndex)?.let {
                // A positioning interval's entry is keyed to the interval after it: if the current
                // index 3 is positioning, the session is stored under 4.
                if (it.isPositioningInterval()) intervalIndex++
                if (shouldStoreMetadata(intervalIndex, it)) {
                    Timber.d("adding metadata entry for interval $intervalIndex with sessionId $sessionId ")
                    intervalSessionIdMap[intervalIndex] = sessionId
                    createMetadata(sessionId, vayExerciseKey)
                }
            }
        }
    }

    private fun shouldStoreMetadata(intervalIndex: Int, interval: WorkoutInterval): Boolean {
        // && binds tighter than ||, so positioning intervals always store and overwrite any
        // earlier id. An active interval stores only if its index has no id yet, so a second
        // session in the same active interval is ignored.
        return interval.isPositioningInterval() || !intervalSessionIdMap.containsKey(intervalIndex) && interval.isActiveInterval()
    }

    private fun createMetadata(sessionId: String, exerciseKey: Long) {
        val newMetadata = VayExerciseMetadata(sessionId)
        val userDetails = sessionStore.currentUserDetails
        newMetadata.startTime = System.currentTimeMillis()
        newMetadata.userExternalId = userDetails?.id
        // client, clientApplication, exercise and user are nullable; when one is null, its fields
        // are simply not set.
        newMetadata.client?.id = VAY_METADATA_CLIENT_ID
        newMetadata.client?.name = VAY_METADATA_CLIENT_NAME
        newMetadata.clientApplication?.name = VAY_METADATA_CLIENT_APPLICATION_NAME
        newMetadata.clientApplication?.version = "1.8.1"
        newMetadata.userDevice = "${Build.BRAND} ${Build.MODEL}"
        newMetadata.exercise?.key = exerciseKey
        // Must run while workoutDataProvider is set, because the product comes from it.
        setEquipmentForCurrentExercise(newMetadata)
        newMetadata.user?.apply {
            sex = userDetails?.gender
            age = userDetails?.age
            height?.value = userDetails?.heightInInches?.toInt()
            height?.unit = VAY_UNIT_IN

            weight?.value = userDetails?.weightInPounds?.toInt()
            weight?.unit = VAY_UNIT_LBS
        }
        metadataList.add(newMetadata)
    }

    private fun setEquipmentForCurrentExercise(metadata: VayExerciseMetadata) {
        val productId = workoutDataProvider?.productForCurrentExercise()
        if (productId == ProductId.SELECT_552_DUMBBELLS) {
            metadata.exercise?.equipment?.apply {
                type = "DUMBBELLS"
                productName = VAY_552_DUMBBELLS
                this.productId = ProductId.SELECT_552_DUMBBELLS
            }
        } else {
            // Any other product, or having no provider, drops the equipment block.
            metadata.exercise?.equipment = null
        }
    }

    fun updateDetectedRepCount() {
        workoutDataProvider?.let { provider ->
            val metadata = findMetadataForInterval(provider.currentIntervalIndex())
            metadata?.also {
                // Increments the count on the current interval's entry; a null count becomes 0.
                it.exercise?.detectedRepetitionCount = it.exercise?.detectedRepetitionCount?.inc() ?: 0
            }
        }
    }

    fun setSessionEndTime(sessionId: String) {
        // Matches by session id directly, so this works after the provider is detached, as long as
        // the entry has not yet been handed off for posting.
        val metadata = metadataList.find { it.sessionId == sessionId }
        metadata?.endTime = System.currentTimeMillis()
    }

    fun updateMetadataForInterval(updatedInterval: WorkoutInterval) {
        // Converts programInterval to the map key; for example, programInterval 5 looks up key 4.
        val intervalIndex = updatedInterval.programInterval - 1

        if (updatedInterval.skipped) {
            // Removes the entry but keeps the map key, so shouldStoreMetadata will not store a new
            // active-interval entry for this index.
            removeMetadataByIndex(intervalIndex)
        } else {
            findMetadataForInterval(intervalIndex)?.let { metadata ->

                metadata.exercise?.apply {
                    //set actual reps
                    actualRepetitionCount = updatedInterval.repsActual
                    //set weight if its there
                    equipment?.settings?.totalWeight?.value = updatedInterval.weightPerSideInKgActual?.toInt()
                    equipment?.settings?.totalWeight?.unit = VAY_UNIT_LBS
                }
            }
        }
    }

    fun resetMetadataForInterval(interval: WorkoutInterval) {
        val intervalIndex = interval.programInterval - 1
        // Unlike a skip, this also drops the map key, so a new session for this interval can be
        // stored again.
        removeMetadataByIndex(intervalIndex)
        intervalSessionIdMap.remove(intervalIndex)
    }

    fun removeMetadataForCurrentInterval() {
        workoutDataProvider?.let { provider ->
            removeMetadataByIndex(provider.currentIntervalIndex())
        }
    }

    private fun removeMetadataByIndex(intervalIndex: Int) {
        // Removes every list entry with that session id; an index with no mapping changes nothing.
        intervalSessionIdMap[intervalIndex]?.also { sessionId ->
            Timber.d("Removing metadata entry for interval $intervalIndex with sessionId $sessionId")
            metadataList.removeIf { it.sessionId == sessionId }
        }
    }

    private fun postMetadataBatch() {
        if (metadataList.isNotEmpty()) {
            // The live list and map are swapped for fresh ones before posting, so a batch started
            // next does not mix with entries still being sent.
            val batchList = metadataList
            val batchSessionIdMap = intervalSessionIdMap
            metadataList = mutableListOf()
            intervalSessionIdMap = mutableMapOf()
            Observable.fromIterable(batchList)
                    .flatMapSingle { metadataService.postVayMetadataEntry(vayConfigRepository.metadataEndpoint, it)
                            .onErrorReturn {
                                Timber.e("Error posting metadata: ${it.message}")
                                VayExerciseMetadata()
                            }
                    }
                    .subscribeOn(Schedulers.io())
                    .doFinally {
                        // The posted batch's list and map are cleared once every post has finished
                        // or the stream is disposed.
                        batchSessionIdMap.clear()
                        batchList.clear()
                    }
                    .subscribe()
        }
    }

    private fun findMetadataForInterval(index: Int): VayExerciseMetadata? {
        // Returns null if either step misses: index to session id, or session id to entry.
        val sessionId = intervalSessionIdMap[index] ?: return null
        return metadataList.find { it.sessionId == sessionId }
    }

    companion object {
        const val VAY_METADATA_CLIENT_NAME = "Nautilus"
        const val VAY_METADATA_CLIENT_ID = 4
        const val VAY_METADATA_CLIENT_APPLICATION_NAME = "JRNY Android"
        const val VAY_552_DUMBBELLS = "SelectTech 552 Dumbbells"
        const val VAY_UNIT_LBS = "lbs"
        const val VAY_UNIT_IN = "in"
    }
}
