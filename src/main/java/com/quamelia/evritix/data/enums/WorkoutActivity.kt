/*
 * Ties eight workout activities each to a title string, a description string and a read-only list
 * of content types. All three values are fixed per constant and built once when the enum class
 * loads.
 */
package com.quamelia.evritix.data.enums

import com.quamelia.evritix.R

/**
 * Lists range from one to five types, and no ContentType appears under two constants, so each type
 * belongs to at most one activity; reordering the entries changes ordinal and values() order.
 */
enum class WorkoutActivity(val titleId: Int, val descriptionId: Int, val types: List<ContentType>) {
    /**
     * Groups the meditation and barre whole-body types under one activity.
     */
    BODYWORK(
        titleId = R.string.activity_bodywork,
        descriptionId = R.string.preview_feature_bodywork,
        types = listOf(ContentType.VIDEO_MEDITATION_WHOLE_BODY, ContentType.VIDEO_BARRE_WHOLE_BODY)
    ),
    PILATES(
        titleId = R.string.activity_pilates,
        descriptionId = R.string.preview_feature_pilates,
        types = listOf(ContentType.VIDEO_PILATES_OFF_PRODUCT)
    ),
    /**
     * STRENGTH holds the most types, five, mixing off-product, trainer-weights and whole-body
     * kinds.
     */
    STRENGTH(
        titleId = R.string.activity_strength,
        descriptionId = R.string.preview_feature_strength,
        types = listOf(
            ContentType.VIDEO_STRENGTH_OFF_PRODUCT,
            ContentType.VIDEO_TRAINER_WEIGHTS,
            ContentType.VIDEO_CORE_OFF_PRODUCT,
            ContentType.VIDEO_TONING_WHOLE_BODY,
            ContentType.VIDEO_CIRCUITS_WHOLE_BODY
        )
    ),
    STRETCHING(
        titleId = R.string.activity_stretching,
        descriptionId = R.string.preview_feature_stretching,
        types = listOf(ContentType.VIDEO_STRETCH_WHOLE_BODY)
    ),
    YOGA(
        titleId = R.string.activity_yoga,
        descriptionId = R.string.preview_feature_yoga,
        types = listOf(ContentType.VIDEO_YOGA_OFF_PRODUCT)
    ),
    /**
     * CARDIO holds three whole-body types.
     */
    CARDIO(
        titleId = R.string.activity_cardio,
        descriptionId = R.string.preview_feature_cardio,
        types = listOf(
            ContentType.VIDEO_CARDIO_WHOLE_BODY,
            ContentType.VIDEO_KICKBOXING_WHOLE_BODY,
            ContentType.VIDEO_DANCE_WHOLE_BODY
        )
    ),
    HIIT(
        titleId = R.string.activity_hiit,
        descriptionId = R.string.preview_feature_hiit,
        types = listOf(ContentType.VIDEO_HIIT_WHOLE_BODY)
    ),
    MOBILITY(
        titleId = R.string.activity_mobility,
        descriptionId = R.string.preview_feature_mobility,
        types = listOf(ContentType.VIDEO_MOBILITY_WHOLE_BODY)
    )
}
