/*
 * Models content-card analytics events as a sealed hierarchy whose base class holds the shared
 * card context: workout name, optional product category, content type, optional workout content,
 * tab, display category and optional recommendation category id. Each subclass forwards its
 * arguments to that base, fixes its own event name and passes the provider list from
 * AnalyticsProvider.only() up to JrnyAnalyticEvent. Because the hierarchy is sealed, a when over
 * CardInteraction can cover every event kind without an else branch. Two subclasses add one
 * property of their own on top of the shared context.
 */
package jrny.analytics

import jrny.analytics.JrnyAnalyticsConstant.SelectedTab
import jrny.analytics.model.ItemDisplayCategory
import jrny.analytics.model.WorkoutContent
import jrny.analytics.tracker.AnalyticsProvider

/**
 * Card Interaction Analytics
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
 * Card interaction events: displayed, selected, opened, closed
 * and preview video started.
 *
 * @property workoutName Workout title
 * @property workoutProductCategoryName Product category name
 * @property contentTypeName Content type name
 * @property workoutContent Workout content metadata
 * @property tab Selected tab context
 */
sealed class CardInteraction(
    val workoutName: String,
    val workoutProductCategoryName: String?,
    val contentTypeName: String,
    val workoutContent: WorkoutContent?,
    val tab: SelectedTab,
    val itemCategory: ItemDisplayCategory,
    val recommendationCategoryId: String?,
    eventName: String,
    providers: List<AnalyticsProvider>
) : JrnyAnalyticEvent(
    eventName = eventName,
    providers = providers
) {

    /**
     * Unlike the other events it takes no tab parameter: the tab is always
     * SelectedTab.JUST_FOR_YOU, so a display event reports that tab whatever the caller is
     * showing.
     */
    class CardDisplayed(
        workoutName: String,
        workoutProductCategoryName: String?,
        contentTypeName: String,
        workoutContent: WorkoutContent?,
        itemCategory: ItemDisplayCategory,
        recommendationCategoryId: String?
    ) : CardInteraction(
        workoutName = workoutName,
        workoutProductCategoryName = workoutProductCategoryName,
        contentTypeName = contentTypeName,
        workoutContent = workoutContent,
        tab = SelectedTab.JUST_FOR_YOU,
        itemCategory = itemCategory,
        recommendationCategoryId = recommendationCategoryId,
        eventName = "content_card_displayed",
        providers = AnalyticsProvider.only()
    )

    /**
     * Adds previewPressedButtonName, a non-null string, on top of the shared context; unlike
     * CardDisplayed, the caller chooses the tab.
     */
    class CardSelected(
        workoutName: String,
        workoutProductCategoryName: String?,
        contentTypeName: String,
        workoutContent: WorkoutContent?,
        tab: SelectedTab,
        itemCategory: ItemDisplayCategory,
        recommendationCategoryId: String?,
        val previewPressedButtonName: String
    ) : CardInteraction(
        workoutName = workoutName,
        workoutProductCategoryName = workoutProductCategoryName,
        contentTypeName = contentTypeName,
        workoutContent = workoutContent,
        tab = tab,
        itemCategory = itemCategory,
        recommendationCategoryId = recommendationCategoryId,
        eventName = "card_selected",
        providers = AnalyticsProvider.only()
    )

    /**
     * Carries shouldTrackItemPosition alongside the shared context; the class itself does nothing
     * with the flag beyond storing it as a property.
     */
    class CardOpened(
        workoutName: String,
        workoutProductCategoryName: String?,
        contentTypeName: String,
        workoutContent: WorkoutContent?,
        tab: SelectedTab,
        itemCategory: ItemDisplayCategory,
        recommendationCategoryId: String?,
        val shouldTrackItemPosition: Boolean
    ) : CardInteraction(
        workoutName = workoutName,
        workoutProductCategoryName = workoutProductCategoryName,
        contentTypeName = contentTypeName,
        workoutContent = workoutContent,
        tab = tab,
        itemCategory = itemCategory,
        recommendationCategoryId = recommendationCategoryId,
        eventName = "card_opened",
        providers = AnalyticsProvider.only()
    )

    /**
     * Same shape as CardOpened but without the position flag, so the open and close events for one
     * card share every base field.
     */
    class CardClosed(
        workoutName: String,
        workoutProductCategoryName: String?,
        contentTypeName: String,
        workoutContent: WorkoutContent?,
        tab: SelectedTab,
        itemCategory: ItemDisplayCategory,
        recommendationCategoryId: String?
    ) : CardInteraction(
        workoutName = workoutName,
        workoutProductCategoryName = workoutProductCategoryName,
        contentTypeName = contentTypeName,
        workoutContent = workoutContent,
        tab = tab,
        itemCategory = itemCategory,
        recommendationCategoryId = recommendationCategoryId,
        eventName = "card_closed",
        providers = AnalyticsProvider.only()
    )

    /**
     * Its event name, workout_preview_video_started, does not follow the card_ prefix used by the
     * selected, opened and closed events, so filtering on that prefix will not match it.
     */
    class CardPreviewVideoStarted(
        workoutName: String,
        workoutProductCategoryName: String?,
        contentTypeName: String,
        workoutContent: WorkoutContent?,
        tab: SelectedTab,
        itemCategory: ItemDisplayCategory,
        recommendationCategoryId: String?
    ) : CardInteraction(
        workoutName = workoutName,
        workoutProductCategoryName = workoutProductCategoryName,
        contentTypeName = contentTypeName,
        workoutContent = workoutContent,
        tab = tab,
        itemCategory = itemCategory,
        recommendationCategoryId = recommendationCategoryId,
        eventName = "workout_preview_video_started",
        providers = AnalyticsProvider.only()
    )
}
