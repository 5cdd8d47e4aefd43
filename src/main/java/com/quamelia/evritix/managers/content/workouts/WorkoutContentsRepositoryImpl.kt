package com.quamelia.evritix.managers.content.workouts

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.content.common.ContentUpdateState
import com.quamelia.evritix.managers.content.common.ParamsValidationResult
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier
import com.quamelia.evritix.managers.content.workouts.sub.AutoAdjustRoutesStore

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * This class manages workout content.  This is data that will be available offline.
 *
 */
class WorkoutContentsRepositoryImpl(
    private val contentUpdateNotifier: ContentUpdateNotifier,
    private val apiWrapper: ApiWrapper,
    private val autoAdjustRoutesStore: AutoAdjustRoutesStore,
    private val workoutContentsParamsStateValidator: WorkoutContentsParamsStateValidator): WorkoutContentsRepository {

    /**
     * The pending content request, or null when none is running. refreshContent disposes the
     * previous request first, so only the latest response can update contentMap.
     */
    private var getContentDisposable: Disposable? = null

    /**
     * Keyed by jrnyId. The map is always replaced as a whole and never changed in place.
     */
    var contentMap: Map<String, JrnyContentData> = mapOf()
        private set

    override fun clearContentData() {
        Timber.v("Clearing all content data.")
        clearContentServerCall()
        workoutContentsParamsStateValidator.clearLastSuccessData()
        // The map is emptied only after the pending request is disposed, so a late response cannot
        // fill it again.
        contentMap = mapOf()
    }

    fun clearContentServerCall() {
        workoutContentsParamsStateValidator.clearCurrentRequestData()
        getContentDisposable?.also {
            it.dispose()
            getContentDisposable = null
        }
    }

    override fun contentAvailable(): Boolean {
        return contentMap.isNotEmpty()
    }

    override fun validateWorkoutParameters(
        activeUserId: String?,
        compatibleProductIds: List<ProductId>,
        forceRefresh: Boolean
    ): ParamsValidationResult {
        return workoutContentsParamsStateValidator.validateStates(
            activeUserId,
            compatibleProductIds,
            forceRefresh
        )
    }

    override fun refreshContent(activeUserId: String?, compatibleProductIds: List<ProductId>, forceRefresh: Boolean) {

        workoutContentsParamsStateValidator.saveCurrentState(
            compatibleProductIds,
            activeUserId
        )

        // This is not set to null here because the new subscription replaces it below.
        getContentDisposable?.dispose()

        apiWrapper
            .getAllWorkoutsContent(
                compatibleProductIds,
                true
            )
            .timeout(60, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .also {
                // Both callbacks end with clearContentServerCall, which drops the validator's
                // current-request data and this disposable. On success, successRequest runs before
                // the items are resolved.
                getContentDisposable = it.subscribeBy(
                    onSuccess = {workoutList ->
                        workoutContentsParamsStateValidator.successRequest()
                        Timber.v("refreshContent - processing new content. Size: ${workoutList.size}")
                        resolveServerItems(workoutList, forceRefresh)
                        clearContentServerCall()
                    },
                    onError = {error ->
                        Timber.e(error, "refreshContent - getContent error")
                        clearContentServerCall()
                    }
                )
            }
    }

    /**
     * Resolver method to decide which item to keep for the given param.
     *
     * @param newJrnyContentList list of newly fetched items.
     * @param forceRefresh true if content doesn't compare and wants to replace all content from server.
     *  If not it compares 2 lists and only replaces the content when they differ.
     */
    private fun resolveServerItems(newJrnyContentList: List<JrnyContentData>, forceRefresh: Boolean) {

        val indexMismatchList = arrayListOf<Int>()

        var requireUpdate = forceRefresh

        // Compare list with internal list to skip reloading unchanged content.
        if(!requireUpdate){

            // A count difference updates the whole content list.
            // When the count is the same, items are compared one by one; the first item
            //  missing from the current map or differing from it forces an update.
            val currentCount = contentMap.size
            val coming2xContentCount = newJrnyContentList.size
            Timber.v("Processing $coming2xContentCount JrnyContentData items.")
            if(coming2xContentCount != currentCount){
                requireUpdate = true
            }else{
                for ((index, newItem) in newJrnyContentList.withIndex()) {
                    val contentItemFromMap = contentMap[newItem.jrnyId]
                    if (contentItemFromMap == null) {
                        requireUpdate = true
                        break
                    }
                    if(newItem != contentItemFromMap){
                        indexMismatchList.add(index)
                        requireUpdate = true
                        break
                    }
                }
            }
        }

        // Update Content Map if needed.
        if (requireUpdate) {
            // While the new map is built, readers see an empty map and contentAvailable() returns
            // false.
            contentMap = mapOf()

            val newJrnyContentMap = newJrnyContentList.map {
                // apply changes the incoming items in place. hasAutoAdjustOption reflects the
                // store only at reload time, so later store updates show up only after the next
                // reload.
                it.apply {
                    hasAutoAdjustOption = autoAdjustRoutesStore.hasAutoAdjust(this)

                    if (it.isIfa()) {
                        Timber.d("Warning: There is an IFA in content data")
                    }
                }
                // toMap keeps the last item for a repeated jrnyId. A list of 5 items with one
                // repeated id gives a 4-entry map, so the next non-forced refresh sees 5 != 4 and
                // reloads again.
                it.jrnyId to it
            }.toMap()

            contentMap = newJrnyContentMap

            // Subscribers are notified only after contentMap holds the new items.
            contentUpdateNotifier.onNext(
                ContentUpdateState(
                    null,
                    true
                )
            )
            Timber.v("Reloading Content - count: ${newJrnyContentList.size}")
        }else{
            Timber.v("Content not reloaded.")
        }
    }

    override fun getRawContent(): List<JrnyContentData> {
        return contentMap.values.toList()
    }

    override fun getContentById(contentId: String?): JrnyContentData? {
        // This scans the values instead of looking up the key. A null contentId finds nothing
        // because every key is a jrnyId.
        return contentMap.values.find { it.jrnyId == contentId }
    }

    /**
     * Method to proceed offline mode network state.
     */
    override fun proceedOfflineNetworkState(){
        // Going offline only cancels the pending request. contentMap is kept, so the loaded
        // content stays available.
        clearContentServerCall()
    }
}
