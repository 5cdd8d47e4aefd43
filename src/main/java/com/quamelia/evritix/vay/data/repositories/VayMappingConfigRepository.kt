/*
 * Holds the exercise and non-exercise mapping configs fetched through ApiWrapper and answers
 * lookups that turn exercises and numeric feedback keys into feedback messages. Both fetches start
 * in init on io threads. Until a fetch succeeds, its field stays null, so lookups return null or
 * an empty list. The configure methods complete even when a fetch fails, leaving the earlier value
 * in place.
 */
package com.quamelia.evritix.vay.data.repositories

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.FeedbackMessage
import com.quamelia.evritix.data.NonExerciseFeedback
import com.quamelia.evritix.data.VayMappingConfig
import com.quamelia.evritix.data.VayMappingNonExerciseConfig
import com.quamelia.evritix.data.enums.WeightsExercise

import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class VayMappingConfigRepository(
    private val apiWrapper: ApiWrapper
) {
    /**
     * Null until the first successful fetch, then replaced as a whole on each later success.
     */
    private var vayMappingConfigs: List<VayMappingConfig>? = null
    private var vayNonExerciseMappingConfig: VayMappingNonExerciseConfig? = null

    init {
        // Load both mapping configs in the background as soon as the repository is created
        configureVayExerciseMapping().subscribeOn(Schedulers.io()).subscribe()
        configureNonExerciseVayExerciseMapping().subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * True only once both fetches have succeeded. A failed fetch keeps it false until a configure
     * method is called again and succeeds.
     */
    fun isConfigured(): Boolean = vayMappingConfigs != null && vayNonExerciseMappingConfig != null

    /**
     * Matches the enum name against the config name; if names repeat, the first match wins.
     */
    fun getVayExerciseConfig(exercise: WeightsExercise): VayMappingConfig? =
        vayMappingConfigs?.firstOrNull { it.name == exercise.name }

    /**
     * Uses only the first message variant. Returns null if the exercise, the key or the variants
     * are missing.
     */
    fun getMappedPositioningFeedbackDisplayText(exercise: WeightsExercise, feedbackKey: Int): String? =
        getVayExerciseConfig(exercise)
            ?.positioningFeedbacks
            ?.firstOrNull { it.key == feedbackKey }
            ?.messageVariants
            ?.firstOrNull()
            ?.displayText

    /**
     * Same lookup as the display text, but returns the spoken text of that first variant.
     */
    fun getMappedPositioningFeedbackSpokenText(exercise: WeightsExercise, feedbackKey: Int): String? =
        getVayExerciseConfig(exercise)
            ?.positioningFeedbacks
            ?.firstOrNull { it.key == feedbackKey }
            ?.messageVariants
            ?.firstOrNull()
            ?.spokenText

    /**
     * Returns every variant, or an empty list when any step of the lookup finds nothing.
     */
    fun getMappedFormFeedbacks(exercise: WeightsExercise, feedbackKey: Int): List<FeedbackMessage> =
        getVayExerciseConfig(exercise)
            ?.formFeedbacks
            ?.firstOrNull { it.key == feedbackKey }
            ?.messageVariants ?: emptyList()

    fun getNonExerciseRepFeedback(): NonExerciseFeedback? = vayNonExerciseMappingConfig?.repFeedback

    fun getNonExerciseDurationFeedback(): NonExerciseFeedback? = vayNonExerciseMappingConfig?.durationFeedback

    /**
     * Reverse lookup: finds the first config with this key, then the enum constant with that
     * config's name. The inner search runs again for each constant. Returns null when no config
     * has the key or no constant has that name.
     */
    fun getExerciseFromVayKey(vayKey: Int) = WeightsExercise
            .values()
            .firstOrNull {  it.name == vayMappingConfigs?.firstOrNull { config ->
                    config.key == vayKey }?.name }

    fun configureVayExerciseMapping(): Completable {
        // doFinally signals completion after either success or error, so subscribers never receive
        // an error. On success the field is assigned before completion is signalled.
        return Completable.create { completable ->
            apiWrapper.getVayMappingConfig()
                .subscribeOn(Schedulers.io())
                .doFinally {
                    completable.onComplete()
                }.subscribeBy(
                    onSuccess = { vayMappingConfigs = it }
                )
        }
    }

    /**
     * Follows the same pattern as configureVayExerciseMapping, but for the single non-exercise
     * config.
     */
    fun configureNonExerciseVayExerciseMapping(): Completable {
        return Completable.create { completable ->
            apiWrapper.getNonExerciseVayMappingConfig()
                .subscribeOn(Schedulers.io())
                .doFinally {
                    completable.onComplete()
                }.subscribeBy(
                    onSuccess = { vayNonExerciseMappingConfig = it }
                )
        }
    }
}
