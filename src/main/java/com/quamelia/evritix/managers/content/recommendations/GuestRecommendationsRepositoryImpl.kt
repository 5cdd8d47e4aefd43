/*
 * Serves guest-mode recommendations from bundled JSON resources chosen by product. The JSON is
 * parsed and cached per product, and all three public methods read through that cache, so any of
 * them can trigger the load. refreshGuestRecommendations wraps the items into one time range of
 * one-item sets. It publishes them as DataReady to the state store and then calls
 * updateValueForGuest on ifaStore. Parse failures are logged, shown as a toast on QA or
 * development builds, and leave an empty list.
 */
package com.quamelia.evritix.managers.content.recommendations

import android.content.Context
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.RecommendationSet
import com.quamelia.evritix.data.RecommendationTimeRange
import com.quamelia.evritix.data.TimeRangeRecommendations
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.content.common.JrnyContentCategory
import com.quamelia.evritix.managers.content.recommendations.ifa.IfaStore
import com.quamelia.evritix.managers.content.recommendations.state.RecommendationsState
import com.quamelia.evritix.managers.content.recommendations.state.RecommendationsStateStore
import com.quamelia.evritix.util.isQAorDevelopmentBuild
import timber.log.Timber
import java.util.Date

class GuestRecommendationsRepositoryImpl(
    private val ifaStore: IfaStore,
    private val gson: Gson,
    private val context: Context,
    private val recommendationsStateStore: RecommendationsStateStore
) : GuestRecommendationsRepository {

    /**
     * Kept after the first non-empty load. Later calls reuse it while they pass the same product.
     */
    var guestRecommendations = emptyList<JrnyContentData>()
        private set

    /**
     * This is the product whose JSON fills guestRecommendations; a different product forces a
     * reload.
     */
    private var guestRecommendationsProductId: ProductId? = null

    override fun refreshGuestRecommendations(activeProductId: ProductId) {
        val guestModeRecommendations = getGuestModeRecommendations(activeProductId)

        recommendationsStateStore.updateState(
            RecommendationsState.DataReady(
                modality = activeProductId.modality,
                recommendations = guestModeRecommendations,
                lastTimeUpdatedMs = Date().time
            )
        )
        ifaStore.updateValueForGuest()
    }

    private fun loadGuestRecommendations(productId: ProductId): List<JrnyContentData> {
        var guestRecommendations = emptyList<JrnyContentData>()

        val jsonFileId = getGuestJsonResource(productId)
        // A value of 0 marks products with no bundled file, and returning early avoids opening
        // resource ID 0.
        if (jsonFileId == 0) return guestRecommendations

        // use closes the reader after parsing, including when parsing throws.
        context.resources?.openRawResource(jsonFileId)?.bufferedReader().use { inputStream ->
            try {
                // The anonymous TypeToken keeps the List element type at runtime, so Gson builds
                // JrnyContentData objects instead of generic maps.
                guestRecommendations =
                    gson.fromJson(inputStream, object : TypeToken<List<JrnyContentData>>() {}.type)
            } catch (e: Exception) {
                // On failure the result stays empty, so the next call for the same product tries
                // the load again.
                Timber.e(e, "Unable to parse canned workout json response for product id: ${productId}")
                if (isQAorDevelopmentBuild()) {
                    Toast.makeText(
                        context,
                        "Warning: Unable to parse Guest mode JSON.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        return guestRecommendations
    }

    private fun getGuestJsonResource(productId: ProductId): Int {
        // The file is chosen by modality first and then by product within it. For example,
        // NLS_BXT218_CONSOLE under TREADMILL gets the t10 tread file, while any other treadmill
        // product gets the t22 file.
        return when (productId.modality) {
            MipModality.TREADMILL -> {
                when (productId) {
                    ProductId.NLS_BXT118_CONSOLE -> R.raw.guest_recommendations_t7_tread
                    ProductId.NLS_BXT218_CONSOLE -> R.raw.guest_recommendations_t10_tread
                    else -> R.raw.guest_recommendations_t22_tread
                }
            }
            MipModality.MAX_TRAINER -> {
                when (productId) {
                    ProductId.NLS_M9_CONSOLE -> R.raw.guest_recommendations_m9
                    else -> R.raw.guest_recommendations_m11_m16
                }
            }
            MipModality.BIKE -> {
                when (productId) {
                    ProductId.NLS_C7_CONSOLE -> R.raw.guest_recommendations_c7_bike
                    else -> R.raw.guest_recommendations_c9_c10_bike
                }
            }
            // WEIGHTS and every modality not listed return 0, which loadGuestRecommendations
            // treats as no content.
            MipModality.WEIGHTS -> {
                Timber.e("No guest mode json resource exists for strength yet")
                0
            }
            else -> {
                Timber.e("No guest mode json resource exists")
                0
            }
        }
    }

    private fun getGuestModeRecommendations(activeProductId: ProductId): List<TimeRangeRecommendations> {
        // A single fixed time range holds every guest item.
        val range = RecommendationTimeRange(0, 0, 1, true)
        val recommendationsSets = getGuestRecommendationsList(activeProductId).map {
            // Each item becomes its own set, so sets match the JSON entries one to one and keep
            // their order.
            RecommendationSet("", null, listOf(it))
        }

        return listOf(
            TimeRangeRecommendations(
                timeRange = range,
                recommendations = recommendationsSets
            )
        )
    }

    private fun getGuestRecommendationsList(activeProductId: ProductId): List<JrnyContentData> {
        // An empty list is never treated as cached, so a product with no content runs the lookup
        // again on every call.
        if (guestRecommendations.isEmpty() || guestRecommendationsProductId != activeProductId) {
            guestRecommendations = loadGuestRecommendations(activeProductId)
            guestRecommendationsProductId = activeProductId
        }

        return guestRecommendations
    }

    override fun getGuestPreviewContent(
        activeProductId: ProductId,
        jrnyContentCategory: JrnyContentCategory
    ): JrnyContentData? {
        // Items with UNKNOWN content type are skipped; the first item whose category matches is
        // returned, or null if none does.
        return getGuestRecommendationsList(activeProductId)
            .filter { it.contentType != ContentType.UNKNOWN }
            .firstOrNull { it.contentCategoryAsJrnyContentCategory() == jrnyContentCategory }
    }

    override fun getContentById(activeProductId: ProductId, contentId: String?): JrnyContentData? {
        // A null contentId matches only an item whose jrnyId is also null.
        return getGuestRecommendationsList(activeProductId).firstOrNull { it.jrnyId == contentId }
    }
}
