/*
 * Coordinates workout content and recommendations, choosing guest or signed-in repositories from
 * the session state. Each refresh first reads the picker bar, the session and the compatible
 * products, then has a repository validate them. Depending on the result it clears data, marks
 * recommendations invalid, or requests fresh data. Listeners registered at construction refresh on
 * access changes, subscription changes and network reconnection. Id lookups try one repository and
 * fall back to another. Completion and favorite updates change every copy they find, then notify
 * subscribers.
 */
package com.quamelia.evritix.managers.content

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.SubscriptionStatus
import com.quamelia.evritix.managers.content.common.ContentUpdateState
import com.quamelia.evritix.managers.content.common.JrnyContentCategory
import com.quamelia.evritix.managers.content.common.ParamsValidationResult
import com.quamelia.evritix.managers.content.data.TabContentConfiguration
import com.quamelia.evritix.managers.content.data.configurator.TabContentConfiguratorFactory
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.content.product.CompatibleProductsProvider
import com.quamelia.evritix.managers.content.recommendations.GuestRecommendationsRepository
import com.quamelia.evritix.managers.content.recommendations.RecommendationsRepository
import com.quamelia.evritix.managers.content.recommendations.state.RecommendationsInvalidReasons
import com.quamelia.evritix.managers.content.recommendations.state.RecommendationsState
import com.quamelia.evritix.managers.content.recommendations.state.RecommendationsStateStore
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier
import com.quamelia.evritix.managers.content.workouts.GuestWorkoutContentsRepository
import com.quamelia.evritix.managers.content.workouts.WorkoutContentsRepository
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.service.user.SessionDataChangedListenerAdapter
import com.quamelia.evritix.service.user.SessionStore

import io.reactivex.Observable

import timber.log.Timber

/**
 * accessManager and networkStateManager are not kept as properties; they are used only to register
 * listeners in init.
 */
class JrnyContentManagerImpl constructor(

    private val sessionStore: SessionStore,

    private val recommendationRepository: RecommendationsRepository,

    private val guestRecommendationsRepository: GuestRecommendationsRepository,

    private val recommendationsStateStore: RecommendationsStateStore,

    private val workoutContentsRepository: WorkoutContentsRepository,

    private val guestWorkoutContentsRepository: GuestWorkoutContentsRepository,

    private val pickerBarDataStore: PickerBarDataStore,

    private val contentUpdateNotifier: ContentUpdateNotifier,

    private val tabContentConfiguratorFactory: TabContentConfiguratorFactory,

    accessManager: AccessManager,

    private val compatibleProductsProvider: CompatibleProductsProvider,

    networkStateManager: NetworkStateManager

) : JrnyContentManager {

    /**
     * Reacts only to ONLINE, and then refreshes workout content alone, not recommendations; every
     * other status is ignored.
     */
    private val networkStateListener = NetworkStateManager.OnNetworkConnectionChangedListener { mipNetworkStatus ->
        if (mipNetworkStatus == MipNetworkStatus.ONLINE) {
            refreshContent()
        }
    }

    /**
     * Falls back to NLS_M8_CONSOLE when nothing is picked; it is passed only to the guest
     * recommendations repository.
     */
    private val activeProductOrM8
        get() = pickerBarDataStore.activeProductId ?: ProductId.NLS_M8_CONSOLE

    private val isGuestUser: Boolean
        get() = sessionStore.isGuestSession


    init {
        // observeForever has no lifecycle owner, so every access state emission forces a
        // recommendation refresh for as long as this observer stays registered.
        accessManager.accessStateData.observeForever {
            refreshRecommendations(true)
        }

        sessionStore.addSessionDataChangeListener(object : SessionDataChangedListenerAdapter() {
            override fun onSubscriptionStatusChanged(status: SubscriptionStatus?) {
                refreshRecommendations(true)
            }
        })

        networkStateManager.addNetworkStateListeners(networkStateListener)
    }

    /**
     * When clear is true, signed-in recommendations are wiped before validation runs. Returns true
     * only when a network request was started.
     */
    override fun refreshRecommendations(forceRefresh: Boolean, clear: Boolean): Boolean {
        if (clear)
            recommendationRepository.clearRecommendedData()

        val activeProduct = pickerBarDataStore.activeProductId
        val activeModality = pickerBarDataStore.activeModality
        val activeUserId = sessionStore.activeUserId
        // Only products matching the active modality are validated and requested. For example, if
        // three compatible products span two modalities, only those of the active one are sent.
        val compatibleProducts = compatibleProductsProvider.getCompatibleProductIds()
            .filter { it.modality == activeModality }

        val validationResult = recommendationRepository.validateRecommendationParameters(
            isGuestUser,
            activeUserId,
            activeModality,
            activeProduct,
            compatibleProducts,
            forceRefresh
        )

        // GUEST replaces signed-in recommendations with guest ones for the active product or M8. A
        // missing user or product wipes all content. A user or product change publishes
        // InvalidState, so observers can drop stale recommendations before new ones arrive. Other
        // results change nothing here.
        when (validationResult) {
            ParamsValidationResult.GUEST -> {
                recommendationRepository.clearRecommendedData()
                guestRecommendationsRepository.refreshGuestRecommendations(activeProductOrM8)
            }

            ParamsValidationResult.NO_USER,
            ParamsValidationResult.NO_ACTIVE_PRODUCT ->
                clearAllData()

            ParamsValidationResult.USER_REFRESH,
            ParamsValidationResult.PRODUCT_REFRESH ->
                recommendationsStateStore.updateState(RecommendationsState.InvalidState(RecommendationsInvalidReasons.PRODUCT_OR_USER_CHANGED))

            else -> {
                // no implementation
            }
        }

        // Whatever branch ran above, the result's shouldMakeRequest flag alone decides whether a
        // request is made.
        if (validationResult.shouldMakeRequest) {
            recommendationRepository.refreshRecommendations(activeUserId, activeModality, compatibleProducts)
            return true
        }
        return false
    }

    override fun refreshContent(forceRefresh: Boolean) {
        val activeUserId = sessionStore.activeUserId
        // Unlike recommendations, workout content is validated and fetched with every compatible
        // product, not only those of the active modality.
        val compatibleProductIds = compatibleProductsProvider.getCompatibleProductIds()

        val validationResult = workoutContentsRepository.validateWorkoutParameters(
            activeUserId,
            compatibleProductIds,
            forceRefresh
        )

        // NO_USER clears guest workout content as well as signed-in data, then a request is made
        // only if the result still asks for one.
        if (validationResult == ParamsValidationResult.NO_USER)
            clearAllData()

        if (validationResult.shouldMakeRequest) {
            workoutContentsRepository.refreshContent(activeUserId, compatibleProductIds, forceRefresh)
        }
    }

    override fun workoutUploadedRefresh() {
        Timber.v("workoutCompleted - refreshContent")
        refreshRecommendations(forceRefresh = true)
    }

    /**
     * Guests search guest recommendations, then guest workouts. Signed-in users search
     * recommendations first when forceRecommendations is true, otherwise workouts first. An id
     * found in both sources therefore yields a different object depending on the flag.
     */
    override fun getContentById(contentId: String?, forceRecommendations: Boolean) =
        if (isGuestUser)
            guestRecommendationsRepository.getContentById(activeProductOrM8, contentId) ?: guestWorkoutContentsRepository.getContentById(contentId)
        else if (forceRecommendations)
            recommendationRepository.getContentById(contentId) ?: workoutContentsRepository.getContentById(contentId)
        else {
            workoutContentsRepository.getContentById(contentId) ?: recommendationRepository.getContentById(contentId)
        }

    override val isContentAvailable: Boolean
        get() {
        // Only the signed-in workout repository counts; recommendations and guest content do not
        // affect this value.
        return workoutContentsRepository.contentAvailable()
    }

    override fun clearAllData() {
        workoutContentsRepository.clearContentData()
        guestWorkoutContentsRepository.clearContentData()
        recommendationRepository.clearRecommendedData()
    }

    override fun refreshAllContent(forceRefresh: Boolean) {
        // Checks for a user before any validation, so with no user nothing is requested and all
        // cached content is cleared.
        if (sessionStore.activeUserId != null) {
            refreshRecommendations(forceRefresh)
            refreshContent(forceRefresh)
        } else {
            Timber.v("Warning: No valid User.")
            clearAllData()
        }
    }

    /**
     * When online, refreshes recommendations and content; otherwise switches the
     * repositories into their offline state.
     */
    override fun updateJrnyContentManagerNetworkState(mipNetworkStatus: MipNetworkStatus) {
        if (mipNetworkStatus == MipNetworkStatus.ONLINE) {
            Timber.v("JrnyContentManager Online")
            // Recommendations are forced on reconnect, while workout content is left to the
            // repository's own validation.
            refreshRecommendations(true)
            refreshContent(false)
        } else {
            Timber.v("JrnyContentManager Offline")
            // Only signed-in repositories change to the offline state; the guest repositories are
            // not called.
            workoutContentsRepository.proceedOfflineNetworkState()
            recommendationRepository.proceedOfflineNetworkState()
        }
    }

    override fun getTabContent(jrnyContentCategory: JrnyContentCategory): TabContentConfiguration =
        tabContentConfiguratorFactory.getTabContent(jrnyContentCategory)

    override fun updateRecommendedOnNextCheck() =
        recommendationRepository.updateRecommendedOnNextCheck()

    override fun getRecommendedStateObservable(): Observable<RecommendationsState> =
        recommendationsStateStore.recommendationsStateSubject

    override fun getGuestPreviewContent(jrnyContentCategory: JrnyContentCategory): JrnyContentData? =
        guestRecommendationsRepository.getGuestPreviewContent(activeProductOrM8, jrnyContentCategory)

    /**
     * Both lookup orders run because the same id can exist as separate objects in workouts and
     * recommendations, and each copy must be updated. The notification is sent even when no item
     * matched.
     */
    override fun updateCompleted(id: String?, completed: Boolean) {
        if (id == null) return
        getContentById(id, false)?.setCompleted(completed)
        getContentById(id, true)?.setCompleted(completed)
        contentUpdateNotifier.onNext(ContentUpdateState(id))
    }

    override fun updateFavorited(id: String?, favorited: Boolean) {
        // Follows the same double lookup and notification as updateCompleted.
        if (id == null) return
        getContentById(id, false)?.setFavorited(favorited)
        getContentById(id, true)?.setFavorited(favorited)
        contentUpdateNotifier.onNext(ContentUpdateState(id))
    }
}
