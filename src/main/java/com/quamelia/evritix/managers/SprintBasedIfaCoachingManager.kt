/*
 * Chooses and plays coaching audio during a workout, based on the current interval state and live
 * metrics such as burn rate, resistance, calories and elapsed time. setupCoachingManager must run
 * first: it keeps only coaching-snippet actions and seeds two tables, one of per-snippet
 * countdowns and one of remaining play counts. Each eval call then takes one of three paths. In a
 * fitness assessment or the upper-body program, a fixed set of snippets plays once per
 * interval-state change. In other programs, every snippet's triggers are tested, its countdown
 * falls while all of them hold, and one randomly chosen snippet whose countdown reached zero is
 * sent to HalManager. The paths share previousIntervalState, the two tables and the interval
 * counters.
 */
package com.quamelia.evritix.managers

import com.quamelia.evritix.data.CoachingTrigger
import com.quamelia.evritix.data.HalAction
import com.quamelia.evritix.data.enums.HalActionType
import com.quamelia.evritix.data.enums.TriggerMetric
import com.quamelia.evritix.data.enums.TriggerThreshold
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.extensions.random
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper
import timber.log.Timber

class SprintBasedIfaCoachingManager(
    private val halManager: HalManager,
    private val workoutService: WorkoutServiceWrapper
) {
    /**
     * Holds only actions of the coaching-snippet type. It shrinks when resetCountTable filters it
     * or when a snippet's play count runs out.
     */
    var coachingSnippets = mutableListOf<HalAction>()
    /**
     * Filled only when setup is called with isWorkoutFitnessAssessment set.
     */
    var endOfFitnessAssessmentSnippet = mutableListOf<HalAction>()
    var warmupSnippets = mutableListOf<HalAction>()
    private var sprintSnippets = mutableListOf<HalAction>()
    var recoverSnippets = mutableListOf<HalAction>()
    /**
     * Maps a snippet id to the number of further consecutive evaluations in which all its triggers
     * must hold before it qualifies. The count is restored to the snippet's duration on a miss, on
     * a state change and after it is queued.
     */
    var triggerDurationTable = mutableMapOf<String, Int>()
    /**
     * Maps a snippet id to its remaining plays, seeded from maxTimes. Only snippets with maxTimes
     * get an entry.
     */
    var triggerPlayCountTable = mutableMapOf<String, Int>()
    /**
     * Scratch map from snippet id to audio link. It is filled and then cleared within one
     * checkCountTableToEngageTrigger call.
     */
    var audioSnippetsToPlay = mutableMapOf<String, String>()
    /**
     * Null means no trigger has been tested yet for the current snippet. After that it holds the
     * AND of all results so far.
     */
    private var combinedCoachingTriggerStatus: Boolean? = null
    private var previousIntervalState: WorkoutIntervalState? = null
    /**
     * Once a snippet plays, evaluation stops until the interval state changes.
     */
    var hasPlayedSnippetThisSubInterval = false
    /**
     * Set to -1 by initializeSnippets and to 1 by resetCountTable. In a fitness assessment it
     * selects the recover snippets and then increases by one for each recover interval.
     */
    var recoverIntervalId = -1
    /**
     * The next calorie total that fires the multiple-of-100 trigger.
     */
    private var every100CalorieBurnedMetric = 100
    private var upperBodyIntervalId = 0   // upper body lsm uses a count for intervallstate
    private val inTargetRange = 5


    /**
     * The order matters. The end-of-assessment snippets are taken from the already filtered
     * coaching list, and resetCountTable then prunes that list and builds both tables from what
     * remains.
     */
    fun setupCoachingManager(
        coachingSnippetList: List<HalAction>,
        isWorkoutFitnessAssessment: Boolean = false
    ) {
        initializeSnippets()
        coachingSnippets = getCoachingSnippets(
            coachingSnippetList,
            HalActionType.ACTION_TYPE_COACHING_SNIPPET
        ).toMutableList()

        if (isWorkoutFitnessAssessment) {
            // These snippets have a non-null playbackTrigger, so they survive the pruning in
            // resetCountTable.
            endOfFitnessAssessmentSnippet =
                getEndOfWorkoutActions(coachingSnippets, endOfWorkoutTrigger)
        }

        resetCountTable()
    }

    /**
     * Resets lists and counters but not the two tables, which resetCountTable rebuilds afterwards.
     * sprintSnippets is left as it is.
     */
    private fun initializeSnippets() {
        previousIntervalState = null
        coachingSnippets = mutableListOf()
        warmupSnippets = mutableListOf()
        endOfFitnessAssessmentSnippet = mutableListOf()
        recoverSnippets = mutableListOf()
        recoverIntervalId = -1
        every100CalorieBurnedMetric = 100
        upperBodyIntervalId = 0
    }

    /**
     * A null intervalState does nothing. The fitness-assessment check comes before the program
     * check, so it wins when both apply.
     */
    fun eval(
        intervalState: WorkoutIntervalState?,
        burnRate: Float,
        resistance: Int,
        targetBurnrateMin: Float,
        targetBurnrateMax: Float,
        calories: Int,
        workoutTime: Int,
        maxBurnRate: Float,
        intervalStateTimeRemaining: Int
    ) {
        intervalState?.let { status ->
            if (workoutService.isFitnessAssessmentRunning) {
                checkEvalFitnessAssessment(status)
                return
            }
            val currentProgram = workoutService.selectedProgramConfig
            if (currentProgram?.programId == WorkoutProgramId.NLS_UPPER_BODY) {
                checkEvalUpperBody(status, intervalStateTimeRemaining)
                return
            }

            // On the first call or on a state change, the played flag is cleared and every
            // countdown restarts from its full duration.
            if (previousIntervalState == null || previousIntervalState != status) {
                previousIntervalState = intervalState
                hasPlayedSnippetThisSubInterval = false
                resetDurationTableForIntervalChange()
            }

            if (!hasPlayedSnippetThisSubInterval) {
                evalCoachingSnippets(
                    status,
                    burnRate,
                    resistance,
                    targetBurnrateMin,
                    targetBurnrateMax,
                    calories,
                    workoutTime,
                    maxBurnRate
                )
            }
        }
    }

    /**
     * Plays only on the first call of each new state; further calls in the same state do nothing.
     */
    private fun checkEvalFitnessAssessment(intervalState: WorkoutIntervalState) {
        if (previousIntervalState == null || previousIntervalState != intervalState) {
            evalFitnessAssessment(intervalState)
            previousIntervalState = intervalState
        }
    }

    /**
     * Same once-per-state gate as the fitness assessment, for the upper-body program.
     */
    private fun checkEvalUpperBody(
        intervalState: WorkoutIntervalState,
        intervalStateTimeRemaining: Int?
    ) {
        if (previousIntervalState == null || previousIntervalState != intervalState) {
            evalUpperBody(intervalState, intervalStateTimeRemaining)
            previousIntervalState = intervalState
        }
    }

    /**
     * Builds a map from audio link to an offset in seconds and hands it to HalManager in one call.
     * A plain snippet maps to its own duration, while a final-10 transition snippet maps to the
     * time remaining minus its trigger value. The keys and values are nullable because a missing
     * snippet id yields a null link and a null duration.
     */
    private fun evalUpperBody(intervalState: WorkoutIntervalState, intervalStateTimeRemaining: Int?) {
        val snippetsToPlay = mutableMapOf<String?, Int?>()
        when (intervalState) {
            WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP -> {
                snippetsToPlay[
                        coachingSnippets.firstOrNull { coachingSnippet ->
                            coachingSnippet.id == "ACTION_UPPER_BODY_COACHING_WARMUP"
                        }?.data?.randomAudioLink
                ] = coachingSnippets.firstOrNull { coachingSnippet ->
                    coachingSnippet.id == "ACTION_UPPER_BODY_COACHING_WARMUP"
                }?.data?.duration

                // transition snippets are scheduled relative to the time remaining in the interval
                coachingSnippets.firstOrNull { coachingSnippet ->
                    coachingSnippet.id == "ACTION_UPPER_BODY_COACHING_WARMUP_FINAL_10"
                }?.data?.coachingTriggers?.forEach { trigger ->
                    val shortTransitionSnippetId = coachingSnippets.firstOrNull { coachingSnippet ->
                        coachingSnippet.id == "ACTION_UPPER_BODY_COACHING_WARMUP_FINAL_10"
                    }?.data?.randomAudioLink
                    // Each trigger adds an entry keyed by the link, so triggers that produce the
                    // same link overwrite each other and the last offset stays. Example: 60
                    // seconds remaining and a trigger value of 10 give an offset of 50.
                    if (shortTransitionSnippetId != null) {
                        snippetsToPlay[shortTransitionSnippetId] = intervalStateTimeRemaining?.minus(trigger.value)
                    }
                }
            }

            WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT -> {
                // Counts sprints from 1 at the first sprint. With an intervalCount of 5, the fifth
                // sprint uses the final-sprint snippet.
                upperBodyIntervalId++
                val sprintSnippetId = if (isFinalUpperBodySprintInterval(upperBodyIntervalId))
                    "ACTION_UPPER_BODY_COACHING_FINAL_SPRINT" else "ACTION_UPPER_BODY_COACHING_SPRINT"

                snippetsToPlay[
                        coachingSnippets.firstOrNull { coachingSnippet ->
                            coachingSnippet.id == sprintSnippetId
                        }?.data?.randomAudioLink
                ] = coachingSnippets.firstOrNull { coachingSnippet ->
                    coachingSnippet.id == sprintSnippetId
                }?.data?.duration
            }

            WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER -> {
                // The final recover comes after the sprint numbered intervalCount - 1, so with an
                // intervalCount of 5 it follows sprint 4. It queues only the transition cue, with
                // no beginning snippet.
                if (isFinalUpperBodyRecoverInterval(upperBodyIntervalId)) {
                    coachingSnippets.firstOrNull { coachingSnippet ->
                        coachingSnippet.id == "ACTION_UPPER_BODY_COACHING_FINAL_RECOVERY_FINAL_10"
                    }?.data?.coachingTriggers?.forEach { trigger ->
                        val shortTransitionSnippetId = coachingSnippets.firstOrNull { coachingSnippet ->
                            coachingSnippet.id == "ACTION_UPPER_BODY_COACHING_FINAL_RECOVERY_FINAL_10"
                        }?.data?.randomAudioLink
                        if (shortTransitionSnippetId != null) {
                            snippetsToPlay[shortTransitionSnippetId] = intervalStateTimeRemaining?.minus(trigger.value)
                        }
                    }
                } else {
                    snippetsToPlay[
                            coachingSnippets.firstOrNull { coachingSnippet ->
                                coachingSnippet.id == "ACTION_UPPER_BODY_COACHING_RECOVERY_BEGINNING"
                            }?.data?.randomAudioLink
                    ] = coachingSnippets.firstOrNull { coachingSnippet ->
                        coachingSnippet.id == "ACTION_UPPER_BODY_COACHING_RECOVERY_BEGINNING"
                    }?.data?.duration

                    coachingSnippets.firstOrNull { coachingSnippet ->
                        coachingSnippet.id == "ACTION_UPPER_BODY_COACHING_RECOVERY_FINAL_10"
                    }?.data?.coachingTriggers?.forEach { trigger ->
                        val shortTransitionSnippetId = coachingSnippets.firstOrNull { coachingSnippet ->
                            coachingSnippet.id == "ACTION_UPPER_BODY_COACHING_RECOVERY_FINAL_10"
                        }?.data?.randomAudioLink
                        if (shortTransitionSnippetId != null) {
                            snippetsToPlay[shortTransitionSnippetId] = intervalStateTimeRemaining?.minus(trigger.value)
                        }
                    }
                }
            }

            WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN -> {
                snippetsToPlay[
                        coachingSnippets.firstOrNull { coachingSnippet ->
                            coachingSnippet.id == "ACTION_UPPER_BODY_COACHING_COOLDOWN"
                        }?.data?.randomAudioLink
                ] = coachingSnippets.firstOrNull { coachingSnippet ->
                    coachingSnippet.id == "ACTION_UPPER_BODY_COACHING_COOLDOWN"
                }?.data?.duration
            }

            else -> Timber.d("WorkoutIntervalState: $intervalState")

        }
        // Called for every state, including unmatched ones, in which case the map is empty.
        halManager.playCoachingAudio(snippetsToPlay, true)
    }

    /**
     * Plays every snippet of the matching group at once, each keyed by the first entry in its
     * audioLinks. The warmup group is every snippet without an interval state except
     * end-of-workout ones. The sprint group is every sprint-state snippet. The recover group is
     * the recover-state snippets whose first trigger value equals recoverIntervalId. Other states
     * play nothing.
     */
    private fun evalFitnessAssessment(intervalState: WorkoutIntervalState) {
        val snippetsToPlay = mutableMapOf<String?, Int?>()
        when (intervalState) {
            WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP -> {
                warmupSnippets = getWarmupActions(coachingSnippets)
                warmupSnippets.forEach { warmupSnippet ->
                    warmupSnippet.data?.audioLinks?.let { audioLinkId ->
                        audioLinkId.first()?.let { audioLink ->
                            snippetsToPlay[audioLink] = warmupSnippet.data?.duration
                        }
                    }
                }
                halManager.playCoachingAudio(snippetsToPlay, true)
            }

            WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT -> {
                sprintSnippets =
                    getSprintActions(coachingSnippets, WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT)
                sprintSnippets.forEach { sprintsSnippet ->
                    sprintsSnippet.data?.audioLinks?.let { audioLinkId ->
                        audioLinkId.first()?.let { audioLink ->
                            snippetsToPlay[audioLink] = sprintsSnippet.data?.duration
                        }
                    }
                }
                halManager.playCoachingAudio(snippetsToPlay, true)
            }

            WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER -> {
                // The filter reads recoverIntervalId before the increment below. After setup, the
                // first recover interval therefore plays the snippets tagged 1, and the counter
                // becomes 2.
                recoverSnippets =
                    getRecoverActions(coachingSnippets, WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER)
                recoverIntervalId++
                recoverSnippets.forEach { recoverSnippet ->
                    recoverSnippet.data?.audioLinks?.let { audioLinkId ->
                        audioLinkId.first()?.let { audioLink ->
                            snippetsToPlay[audioLink] = recoverSnippet.data?.duration
                        }
                    }
                }
                halManager.playCoachingAudio(snippetsToPlay, true)
            }

            else -> {}
        }
    }

    /**
     * A snippet is tested when its interval state matches, or when it has no state and the workout
     * is in warmup. A snippet with no triggers leaves the combined status null, so its countdown
     * is reset and never falls. Example: with a duration of 3, three consecutive calls with every
     * trigger true bring it to 0, and a single false call restores it to 3.
     */
    private fun evalCoachingSnippets(
        intervalState: WorkoutIntervalState,
        burnRate: Float,
        resistance: Int,
        targetBurnrateMin: Float,
        targetBurnrateMax: Float,
        calories: Int,
        workoutTime: Int,
        maxBurnRate: Float
    ) {
        coachingSnippets.forEach { coachingSnippet ->
            if (coachingSnippet.data?.intervalState == intervalState ||
                coachingSnippet.data?.intervalState == null && intervalState == WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP
            ) {
                combinedCoachingTriggerStatus = null
                coachingSnippet.data?.coachingTriggers?.forEach { coachingTrigger ->
                    evalCoachingTriggers(
                        parseCoachingTrigger(
                            coachingTrigger,
                            burnRate,
                            resistance,
                            targetBurnrateMin,
                            targetBurnrateMax,
                            calories,
                            workoutTime,
                            maxBurnRate
                        )
                    )
                }
                if (combinedCoachingTriggerStatus == true) {
                    // Snippets without a duration have no table entry and are never decremented.
                    triggerDurationTable[coachingSnippet.id]?.let { duration ->
                        triggerDurationTable[coachingSnippet.id] =
                            if (duration > 0) {
                                duration - 1
                            } else {
                                0
                            }
                    }
                } else {
                    resetDuration(coachingSnippet.id)
                }
            }

        }

        // Runs after every relevant snippet has been updated. Any removal in decreasePlayCount
        // therefore happens outside the forEach above.
        checkCountTableToEngageTrigger(intervalState)
    }

    private fun parseCoachingTrigger(
        coachingTrigger: CoachingTrigger,
        burnRate: Float,
        resistance: Int,
        targetBurnrateMin: Float,
        targetBurnrateMax: Float,
        calories: Int,
        workoutTime: Int,
        maxBurnRate: Float
    ): Boolean {
        // Unknown thresholds count as false, which makes the combined status false.
        return when (coachingTrigger.threshold) {
            TriggerThreshold.GREATER_THAN_TARGET -> greaterThanTarget(
                coachingTrigger,
                burnRate,
                targetBurnrateMax
            )

            TriggerThreshold.LESS_THAN_TARGET -> lessThanTarget(
                coachingTrigger,
                burnRate,
                targetBurnrateMin
            )

            TriggerThreshold.IN_TARGET -> inTarget(
                coachingTrigger,
                burnRate,
                targetBurnrateMin,
                targetBurnrateMax
            )

            TriggerThreshold.GREATER_THAN_VALUE -> greaterThanValue(
                coachingTrigger,
                resistance,
                calories,
                workoutTime,
                maxBurnRate
            )

            TriggerThreshold.LESS_THAN_VALUE -> lessThanValue(
                coachingTrigger,
                resistance
            )

            TriggerThreshold.EQUAL_TO_VALUE -> equalToValue(
                coachingTrigger,
                resistance
            )

            // The calorie threshold advances whenever this check passes, even if another trigger
            // of the same snippet fails.
            TriggerThreshold.MULTIPLE_OF_VALUE -> multipleOfValue(
                coachingTrigger,
                calories
            )

            else -> false
        }
    }

    /**
     * Collects every id whose countdown is 0, whatever its state, but queues only snippets whose
     * interval state equals the current one. Queued snippets get their full duration back, so a
     * snippet without a state that reached 0 during warmup stays at 0. Example: if A and B are
     * both queued, both are restored but only one of them plays.
     */
    private fun checkCountTableToEngageTrigger(intervalState: WorkoutIntervalState) {
        val zeroTable = mutableMapOf<String, Int>()
        triggerDurationTable.forEach { (coachingSnippetId, duration) ->
            if (duration == 0) {
                zeroTable[coachingSnippetId] = duration
            }
        }

        if (zeroTable.keys.isNotEmpty()) {

            zeroTable.keys.forEach { coachingSnippetId ->
                if (coachingSnippets.firstOrNull { csnippet ->
                        csnippet.id == coachingSnippetId
                    }?.data?.intervalState == intervalState) {
                    coachingSnippets.firstOrNull { csnippet ->
                        csnippet.id == coachingSnippetId
                    }?.data?.randomAudioLink?.let { audioLinks ->
                        audioSnippetsToPlay[coachingSnippetId] = audioLinks
                    }
                    coachingSnippets.firstOrNull { csnippet ->
                        csnippet.id == coachingSnippetId
                    }?.data?.duration?.let { duration ->
                        triggerDurationTable[coachingSnippetId] = duration
                    }
                }
            }
            audioSnippetsToPlay.forEach { snippet ->
                Timber.d("Qualified audio links: ${snippet.value} ")
            }
            // The imported random extension returns a nullable id. When it yields null, nothing
            // plays and the flag stays false.
            audioSnippetsToPlay.keys.toList().random()?.run {
                audioSnippetsToPlay[this]?.let { audioSnippet ->
                    halManager.inWorkoutCoachingAudioLinks(audioSnippet)
                }
                // Only the snippet that played uses up one of its plays.
                decreasePlayCount(this)
                hasPlayedSnippetThisSubInterval = true
            }
            audioSnippetsToPlay.clear()
        }
    }

    /**
     * Example: a maxTimes of 2 removes the snippet after its second play, so it is not evaluated
     * again until setup runs.
     */
    private fun decreasePlayCount(snippetId: String) {
        triggerPlayCountTable[snippetId]?.let { currentCount ->
            triggerPlayCountTable[snippetId] = currentCount - 1
            if (triggerPlayCountTable[snippetId] == 0) {
                coachingSnippets.removeAll { it.id == snippetId }
                // The snippet list and both tables are pruned together, so every key in the
                // duration table still matches a snippet. resetDurationTableForIntervalChange
                // relies on this.
                triggerDurationTable.remove(snippetId)
                triggerPlayCountTable.remove(snippetId)
            }
        }
    }

    /**
     * The first result seeds the status and later ones are ANDed in, so a single false makes the
     * whole snippet false.
     */
    private fun evalCoachingTriggers(status: Boolean) {
        combinedCoachingTriggerStatus = if (combinedCoachingTriggerStatus == null) {
            status
        } else {
            combinedCoachingTriggerStatus!! && status
        }
    }


    /**
     * Drops snippets that have no interval state, zero duration and no playbackTrigger, then
     * rebuilds both tables from the remaining list. It also sets recoverIntervalId to 1 for the
     * fitness-assessment recover selection.
     */
    fun resetCountTable() {
        triggerDurationTable.clear()
        triggerPlayCountTable.clear()
        coachingSnippets = coachingSnippets.filter {
            !(it.data?.intervalState == null &&
                    it.data?.duration == 0 &&
                    it.data?.playbackTrigger == null)
        }.toMutableList()

        coachingSnippets.forEach { snippet ->
            snippet.data?.duration?.let { duration ->
                triggerDurationTable[snippet.id] = duration
            }
            snippet.data?.maxTimes?.let { count ->
                triggerPlayCountTable[snippet.id] = count
            }
        }
        recoverIntervalId = 1
    }

    private fun resetDurationTableForIntervalChange() {
        // first() throws if an id has no snippet, which is why decreasePlayCount removes table
        // entries together with the snippet.
        triggerDurationTable.keys.forEach { csnippetId ->
            val coachingSnippet = coachingSnippets.first { it.id == csnippetId }
            coachingSnippet.data?.duration?.let { duration ->
                triggerDurationTable[csnippetId] = duration
            }
        }
    }

    /**
     * Does nothing if the snippet is gone or has no duration.
     */
    fun resetDuration(snippetId: String) {
        val coachingSnippet = coachingSnippets.firstOrNull { it.id == snippetId }
        coachingSnippet?.run {
            this.data?.duration?.let { duration ->
                triggerDurationTable[snippetId] = duration
            }
        }
    }

    /**
     * After setup, this becomes true once four fitness-assessment recover intervals have started.
     */
    fun isFinalRecoverInterval(): Boolean = (recoverIntervalId > 4)

    /**
     * False when no program is selected.
     */
    private fun isFinalUpperBodySprintInterval(upperBodyIntervalId: Int): Boolean {
        val currentProgram = workoutService.selectedProgramConfig
        return currentProgram?.let { nlsProgram ->
            upperBodyIntervalId == nlsProgram.intervalCount
        } ?: false
    }

    private fun isFinalUpperBodyRecoverInterval(upperBodyIntervalId: Int): Boolean {
        val currentProgram = workoutService.selectedProgramConfig
        return currentProgram?.let { nlsProgram ->
            upperBodyIntervalId == nlsProgram.intervalCount - 1
        } ?: false
    }

    fun isEndOfFitnessAssessmentSnippetEmpty() = endOfFitnessAssessmentSnippet.isEmpty()

    /**
     * Applies only to the burn-rate metric, and the comparison is strict.
     */
    internal fun greaterThanTarget(
        coachingTrigger: CoachingTrigger,
        burnRate: Float,
        targetBurnrateMax: Float
    ): Boolean {
        return (coachingTrigger.metric == TriggerMetric.BURN_RATE &&
                burnRate > targetBurnrateMax)
    }

    internal fun lessThanTarget(
        coachingTrigger: CoachingTrigger,
        burnRate: Float,
        targetBurnrateMin: Float
    ): Boolean {
        return (coachingTrigger.metric == TriggerMetric.BURN_RATE &&
                burnRate < targetBurnrateMin)
    }

    /**
     * Both bounds are exclusive. With a target of 10 to 20, a burn rate of exactly 10 satisfies
     * none of the three burn-rate checks.
     */
    internal fun inTarget(
        coachingTrigger: CoachingTrigger,
        burnRate: Float,
        targetBurnrateMin: Float,
        targetBurnrateMax: Float
    ): Boolean {
        return (coachingTrigger.metric == TriggerMetric.BURN_RATE &&
                burnRate < targetBurnrateMax &&
                burnRate > targetBurnrateMin)
    }

    /**
     * Applies only to the resistance metric, and the comparison is strict.
     */
    internal fun lessThanValue(
        coachingTrigger: CoachingTrigger,
        resistance: Int
    ): Boolean {
        return (coachingTrigger.metric == TriggerMetric.RESISTANCE &&
                resistance < coachingTrigger.value)
    }

    /**
     * Compares whichever metric the trigger names against its value, and is false for any other
     * metric.
     */
    internal fun greaterThanValue(
        coachingTrigger: CoachingTrigger,
        resistance: Int,
        calories: Int,
        workoutTime: Int,
        maxBurnRate: Float
    ): Boolean {
        return when (coachingTrigger.metric) {
            TriggerMetric.RESISTANCE -> {
                resistance > coachingTrigger.value
            }

            TriggerMetric.TOTAL_CALORIES_BURNED -> {
                calories > coachingTrigger.value
            }

            TriggerMetric.TOTAL_TIME_ELAPSED -> {
                workoutTime > coachingTrigger.value
            }

            TriggerMetric.MAX_BURN_RATE -> {
                maxBurnRate > coachingTrigger.value
            }

            else -> false
        }
    }

    /**
     * SPRINT_INTERVAL_COUNT is true whatever its value. A trigger with no metric is true only if
     * its id is one of the two interval-count ids in the companion object.
     */
    internal fun equalToValue(
        coachingTrigger: CoachingTrigger,
        resistance: Int
    ): Boolean {
        return when (coachingTrigger.metric) {
            TriggerMetric.RESISTANCE -> {
                resistance == coachingTrigger.value
            }

            TriggerMetric.SPRINT_INTERVAL_COUNT -> {
                true
            }

            null -> {
                if(coachingTrigger.id == sprintTriggerId || coachingTrigger.id == recoverTriggerId){
                    true
                }
                else {
                    false
                }
            }

            else -> false
        }
    }

    /**
     * Has a side effect: each pass raises the threshold by 100. Example: at 250 calories the
     * threshold moves from 100 to 200, and the next call at 250 passes again and moves it to 300.
     * A jump across several hundreds therefore fires on successive calls.
     */
    internal fun multipleOfValue(
        coachingTrigger: CoachingTrigger,
        calories: Int
    ): Boolean {
        return (coachingTrigger.metric == TriggerMetric.TOTAL_CALORIES_BURNED &&
                coachingTrigger.id == "CALORIES_BURNED_MULTIPLE_100" &&
                calories >= every100CalorieBurnedMetric)
            .let {
                if (it) {
                    every100CalorieBurnedMetric += 100
                }
                it
            }
    }

    internal fun getCoachingSnippets(
        actions: List<HalAction>,
        actionType: HalActionType
    ): List<HalAction> {
        // Matches the action's type string against the enum constant's toString().
        return actions.filter { it.type == actionType.toString() }
    }

    internal fun getEndOfWorkoutActions(
        actions: List<HalAction>,
        playbackTrigger: String
    ): MutableList<HalAction> {
        // Keeps snippets that have no interval state and whose playbackTrigger equals the given
        // one.
        return actions.filter { (it.data?.intervalState == null && it.data?.playbackTrigger == playbackTrigger) }.toMutableList()
    }

    internal fun getSprintActions(
        actions: List<HalAction>,
        intervalState: WorkoutIntervalState
    ): MutableList<HalAction> {
        return actions.filter { it.data?.intervalState == intervalState }.toMutableList()
    }

    internal fun getRecoverActions(
        actions: List<HalAction>,
        intervalState: WorkoutIntervalState
    ): MutableList<HalAction> {
        // Keeps snippets in the given state whose first trigger value equals recoverIntervalId.
        return actions.filter { (it.data?.intervalState == intervalState) && (it.data?.coachingTriggers?.firstOrNull()?.value == recoverIntervalId) }
            .toMutableList()
    }

    internal fun getWarmupActions(actions: List<HalAction>): MutableList<HalAction> {
        // Keeps every stateless snippet except end-of-workout ones, including those with a null
        // playbackTrigger.
        return actions.filter { (it.data?.intervalState == null && it.data?.playbackTrigger != endOfWorkoutTrigger) }.toMutableList()
    }

    /**
     * Ids compared against snippet playbackTrigger values and trigger ids.
     */
    companion object {
        const val endOfWorkoutTrigger = "END_OF_WORKOUT_1"
        const val recoverTriggerId = "RECOVER_INTERVAL_COUNT_1"
        const val sprintTriggerId = "SPRINT_INTERVAL_COUNT_1"
    }
}
