/*
 * Fetches recommendations from the server through ApiWrapper and publishes their progress to
 * RecommendationsStateStore. It uses RecommendationsParamsStateValidator both to decide whether a
 * refresh is needed and to record the pending and last successful requests. refreshRecommendations
 * disposes any previous call first; that disposal runs the old chain's doFinally, which clears the
 * validator's current request data, before saveCurrentState records the new request, so the new
 * state survives. A successful response is annotated in place with auto-adjust flags and
 * categories, stored in IfaStore, and flattened into lastRecommendations, the cache that
 * getContentById searches.
 */
package com.quamelia.evritix.managers.content.recommendations

import androidx.annotation.VisibleForTesting
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.TimeRangeRecommendations
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.exception.NoNetworkException
import com.quamelia.evritix.managers.content.common.ParamsValidationResult
import com.quamelia.evritix.managers.content.recommendations.ifa.IfaStore
import com.quamelia.evritix.managers.content.recommendations.state.RecommendationsState
import com.quamelia.evritix.managers.content.recommendations.state.RecommendationsStateStore
import com.quamelia.evritix.managers.content.workouts.sub.AutoAdjustRoutesStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Repository for managing recommendations.
 */
class RecommendationsRepositoryImpl(private val apiWrapper: ApiWrapper,
                                    internal val ifaStore: IfaStore,
                                    internal val recommendationsParamsStateValidator: RecommendationsParamsStateValidator,
                                    internal val recommendationsStateStore: RecommendationsStateStore,
                                    private val autoAdjustRoutesStore: AutoAdjustRoutesStore
) : RecommendationsRepository {

  /**
   * Handle of the server call in flight, or null when none is running. clearRecommendedServerCall
   * disposes it and sets it back to null.
   */
  @VisibleForTesting
  var recommendedDisposable: Disposable? = null
    private set

  /**
   * Flattened contents of the last successful response. It is null until a call succeeds, and
   * again after clearRecommendedData.
   */
  @VisibleForTesting
  var lastRecommendations: List<JrnyContentData>? = null
    private set

  override fun clearRecommendedData() {
    Timber.v("Clearing all recommended data.")
    // Disposing the call first keeps its success handler from refilling lastRecommendations or the
    // validator's success data after they are cleared.
    clearRecommendedServerCall()
    recommendationsParamsStateValidator.clearLastSuccessData()
    lastRecommendations = null
  }

  /**
   * Helper method to dispose current call status.
   */
  private fun clearRecommendedServerCall() {
    // Runs from doFinally after every success, error, timeout or disposal, and also from the clear
    // and offline paths. With no call pending, only the validator's current request data is
    // affected.
    recommendationsParamsStateValidator.clearCurrentRequestData()
    recommendedDisposable?.dispose()
    recommendedDisposable = null
  }

  // Set Validation.
  //----------------------------------------------------------------------------------------------
  override fun validateRecommendationParameters(isGuest: Boolean,
                                                activeUserId: String?,
                                                activeModality: MipModality?,
                                                activeProductId: ProductId?,
                                                compatibleProductIdsByModality: List<ProductId>,
                                                forceRefresh: Boolean): ParamsValidationResult {
    return recommendationsParamsStateValidator.validateStates(
        isGuest,
        activeUserId,
        activeModality,
        activeProductId,
        compatibleProductIdsByModality,
        forceRefresh
    )
  }

  // Refreshing Recommendations.
  //----------------------------------------------------------------------------------------------
  override fun refreshRecommendations(activeUserId: String?,
                                      activeModality: MipModality,
                                      compatibleProductIdsByModality: List<ProductId>) {


    // Cancel current call if there is any.
    recommendedDisposable?.dispose()
    // Save State
    recommendationsParamsStateValidator.saveCurrentState(compatibleProductIdsByModality, activeModality, activeUserId)

    val tag = "${RecommendationsParamsStateValidator.TAG_PREFIX}"
    // Call server
    val response = apiWrapper.getRecommendations(compatibleProductIdsByModality)
    // Work runs on the io scheduler, and results are delivered on the Android main thread.
    // UpdatingFromServer is published at subscription. A response slower than 60 seconds fails
    // with a timeout and reaches onError, which publishes RecommendationsState.Error. Disposing
    // the call, from a newer refresh or a clear, triggers cancelRecommendationUpdates, and
    // doFinally then resets the call state in every case. On success, contents are annotated
    // before successRequest and the cache update. DataReady carries the time ranges sorted by
    // ascending index, with the timestamp read after successRequest.
    recommendedDisposable = response
        .subscribeOn(Schedulers.io())
        .doOnSubscribe { recommendationsStateStore.updateState(RecommendationsState.UpdatingFromServer) }
        .timeout(60, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnDispose { recommendationsStateStore.cancelRecommendationUpdates() }
        .doFinally(this::clearRecommendedServerCall)
        .subscribeBy(
            onError = {
              recommendationsStateStore.updateState(RecommendationsState.Error(it))
              Timber.e(it, "$tag - getRecommendations error")
            },
            onSuccess = { data ->
              Timber.v("$tag - processing new recommendations.")
              // Set the auto-adjust option, if there are any.
              setAutoAdjust(data)
              setCategory(data)
              // Save last params
              recommendationsParamsStateValidator.successRequest()
              ifaStore.updateValue(data)
              // Cache the content per request to fetch it later (faster when loading details)
              lastRecommendations = TimeRangeRecommendations.collectContents(data)
              recommendationsStateStore.updateState(
                  RecommendationsState.DataReady(
                      activeModality,
                      data.sortedBy { it.timeRange.index },
                      recommendationsParamsStateValidator.lastSuccessTimestamp
                  )
              )
            }
        )
  }

  /**
   * Mutates each content object of the response in place, walking time ranges, then their
   * recommendation sets, then their contents.
   */
  @VisibleForTesting
  internal fun setAutoAdjust(response: List<TimeRangeRecommendations>) =
      response.forEach {
        it.recommendations.forEach {
          it.contents.forEach {
            // Each content is looked up in AutoAdjustRoutesStore on its own, so the flag is set
            // per content, not per set.
            it.hasAutoAdjustOption = autoAdjustRoutesStore.hasAutoAdjust(it)
          }
        }
      }

  @VisibleForTesting
  internal fun setCategory(response: List<TimeRangeRecommendations>) =
      response.forEach {
        it.recommendations.forEach { recommendationSet ->
          recommendationSet.contents.forEach {
            // Every content takes the category of the set that holds it. For example, a set with
            // category C and three contents gives all three contents recommendationCategoryId C.
            it.recommendationCategoryId = recommendationSet.category
          }
        }
      }

  /**
   * Drops any pending call, marks the validator to refresh on the next check, then publishes
   * Error(NoNetworkException). The error is published last, so it follows the cancellation that
   * disposal triggers.
   */
  override fun proceedOfflineNetworkState() {
    clearRecommendedServerCall()
    updateRecommendedOnNextCheck()
    recommendationsStateStore.updateState(RecommendationsState.Error(NoNetworkException))
  }

  /**
   * Delegates to the validator; the repository keeps no refresh flag of its own.
   */
  override fun updateRecommendedOnNextCheck() = recommendationsParamsStateValidator.updateOnNextCheck()

  override fun getContentById(contentId: String?): JrnyContentData? {
    // Searches the cached contents in order. It returns null when nothing is cached or no
    // content's jrnyId equals contentId, and returns the first match when several contents share
    // an id.
    return lastRecommendations?.firstOrNull { it.jrnyId == contentId }
  }
}
