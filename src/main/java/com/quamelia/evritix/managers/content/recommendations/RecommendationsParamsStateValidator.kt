/*
 * Decides, through an ordered chain of checks, which ParamsValidationResult a recommendations
 * refresh request should get, from GUEST and NO_USER down to TIME_REFRESH or NO_REFRESH. It
 * compares the caller's user, modality and product ids with two ParamsState objects held by the
 * base class: currentRequestState for the request in flight and lastSuccessRequestState for the
 * last completed one. saveCurrentState fills currentRequestState when a request starts, so
 * validateStates can then report WAITING_RESULT for a repeat of that request.
 */
package com.quamelia.evritix.managers.content.recommendations

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.content.common.ParamsState
import com.quamelia.evritix.managers.content.common.ParamsStateValidator
import com.quamelia.evritix.managers.content.common.ParamsValidationResult
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Validates state based on request criteria.
 *
 */
class RecommendationsParamsStateValidator(networkStateManager: NetworkStateManager,
                                          lastSuccessRequestState: ParamsState = ParamsState(),
                                          currentRequestState: ParamsState = ParamsState()
) : ParamsStateValidator(networkStateManager, lastSuccessRequestState, currentRequestState) {

  companion object {
    const val TAG_PREFIX = "refreshRecommendations"
    val RECOMMENDED_TIME_BETWEEN_SERVER_REFRESH_IN_SEC = TimeUnit.HOURS.toSeconds(1)
  }

  /**
   * Supplies the base class with a refresh interval of one hour, which works out to 3600 seconds.
   */
  override val timeForRefresh = RECOMMENDED_TIME_BETWEEN_SERVER_REFRESH_IN_SEC

  /**
   * The first matching check wins, so the order of checks decides the result. For example, a guest
   * with no network gets GUEST, not NO_NETWORK. NO_REFRESH is returned only when every check
   * passes.
   */
  fun validateStates(isGuest: Boolean, activeUserId: String?,
                     activeModality: MipModality?,
                     activeProductId: ProductId?,
                     compatibleProductIdsByModality: List<ProductId>,
                     forceRefresh: Boolean
  ): ParamsValidationResult {
    // Guest.
    if (isGuest) {
      Timber.v("$TAG_PREFIX - static Guest data for $activeModality")
      return ParamsValidationResult.GUEST
    }
    // No user.
    if (activeUserId == null) {
      Timber.v("$TAG_PREFIX - no User")
      return ParamsValidationResult.NO_USER
    }
    // No Network.
    if (getNoNetworkAvailable()) {
      Timber.v("$TAG_PREFIX - NO NETWORK")
      return ParamsValidationResult.NO_NETWORK
    }
    // No product.
    val isWholeBody = activeModality == MipModality.WHOLE_BODY
    // WHOLE_BODY is exempt here. A null or invalid product id with that modality still goes on to
    // the later checks, while any other modality stops with NO_ACTIVE_PRODUCT.
    if (isNoActiveProduct(activeProductId, isWholeBody)) {
      val ids = compatibleProductIdsByModality.map{productId -> productId.toString() }
                                              .joinToString( "," )
      Timber.v("$TAG_PREFIX - no activeProductId $activeModality [$ids]")
      return ParamsValidationResult.NO_ACTIVE_PRODUCT
    }
    // Waiting for the same results.
    val isWaitingResults = currentRequestState.isSameRequest(activeUserId,
                                                             activeModality,
                                                             compatibleProductIdsByModality,
                                                             60L)
    // This is checked before forceRefresh, so a repeat of the in-flight request recorded by
    // saveCurrentState gets WAITING_RESULT instead of starting another call.
    if (isWaitingResults) {
      val modality = currentRequestState.modality
      Timber.v("$TAG_PREFIX - already waiting for server results - ${modality?.name}")
      return ParamsValidationResult.WAITING_RESULT
    }
    // Force refresh.
    if (forceRefresh) {
      Timber.v("$TAG_PREFIX - force for modality:${activeModality?.name}")
      return ParamsValidationResult.FORCE_REFRESH
    }
    // New user.
    if (isUserChanged(activeUserId)) {
      Timber.v("$TAG_PREFIX - New User content refresh $activeUserId with modality: ${activeModality?.name}")
      return ParamsValidationResult.USER_REFRESH
    }
    // New product selection.
    if (lastSuccessRequestState.isNotSameModality(activeModality, compatibleProductIdsByModality)) {
      val last = lastSuccessRequestState.modality
      val lastIds = lastSuccessRequestState.productIdList.map{productId -> productId.toString() }
                                                         .joinToString( "," )
      val currentIds = compatibleProductIdsByModality.map{productId -> productId.toString() }
                                                     .joinToString( "," )
      Timber.v("$TAG_PREFIX - New Product refresh ${last?.name} [$lastIds] to ${activeModality?.name} [$currentIds]")
      return ParamsValidationResult.PRODUCT_REFRESH
    }
    // Older data based on current criteria.
    if (hasTimeCome()) {
      // The request time has come.
      Timber.v("$TAG_PREFIX - data stale refresh.")
      return ParamsValidationResult.TIME_REFRESH
    }
    // Reached only after the same user, modality and product list already passed every earlier
    // check and hasTimeCome() returned false.
    Timber.v("$TAG_PREFIX, data is still fresh. ${lastSuccessRequestState.getSecondsSinceLastUpdateStr()}")
    return ParamsValidationResult.NO_REFRESH
  }

  private fun isNoActiveProduct(activeProductId: ProductId?,
                                isWholeBody: Boolean): Boolean {
    // ProductId.run makes ProductId's companion the receiver, which gives access to the isValid
    // extension called on the nullable id.
    return !ProductId.run { activeProductId.isValid() } && !isWholeBody
  }

  /**
   * date defaults to the current epoch milliseconds, taken at each call. The repository calls this
   * just before contacting the server.
   */
  fun saveCurrentState(productIds: List<ProductId>,
                       activeModality: MipModality,
                       activeUserId: String?,
                       date: Long = Date().time ) {
    currentRequestState.updateWith(activeModality, productIds, activeUserId, date)
  }
}
