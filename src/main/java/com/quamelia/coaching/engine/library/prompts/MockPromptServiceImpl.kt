/*
 * Holds a fixed, in-memory catalogue of coaching voice lines, grouped into named prompt sets, and
 * answers lookups against it. At construction, eleven builder methods each make one set, a map
 * from prompt id to VoiceTextItem, and register it through createPromptSet. That is the same
 * public method callers can use to add or replace sets later. A lookup goes from a PromptPath to
 * its set id and prompt id, then to the stored PromptSet and its getText. All state is the single
 * map of sets keyed by set id, and the texts keep their markers such as %1 or %@ exactly as
 * written, since nothing in this class replaces them.
 */
package com.quamelia.coaching.engine.library.prompts

/**
 * Mock implementation of the [PromptService].
 *
 */
internal class MockPromptServiceImpl : PromptService {

    /**
     * Every prompt set known to this service, keyed by the set's own id. A second set with an id
     * already present replaces the first rather than merging the two prompt maps. This property
     * must stay declared above the init block, because Kotlin runs property initializers and init
     * blocks in textual order and the builders below write into this map.
     */
    private val promptSets = mutableMapOf<String, PromptSet>()

    /**
     * Registers the built-in sets at construction, so getPromptSet and getPrompt can answer as
     * soon as an instance exists. All eleven ids used here are distinct, so the call order decides
     * nothing today. If two builders ever shared an id, the one called later would win.
     */
    init {
        createTestPromptSet()
        createNotableMetricsPromptSet()
        createCommonPromptSet()
        createBadlandsPromptSet()
        // The gilded common set is registered apart from "common", so a prompt id such as
        // "follow_my_lead" resolves to different wording depending on which of the two set ids a
        // PromptPath names.
        createBadlandsGildedCommonPromptSet()
        createBadlandsGildedPromptSet()
        createCurrentEventsPromptSet()
        createChallengeCommonPromptSet()
        createBurnRateChallengePromptSet()
        createDistanceChallengePromptSet()
        createPedalLikeYouMeanItPromptSet()
    }

    /**
     * Stores the set under promptSet.id, overwriting any set already stored under that id,
     * including one built in at construction. Nothing checks the id or the contents, so a set with
     * an empty prompt map is stored like any other.
     */
    override fun createPromptSet(promptSet: PromptSet) {
        // put returns the replaced set, if there was one, but the result is dropped, so a
        // replacement gives the caller no signal.
        promptSets.put(promptSet.id, promptSet)
    }

    /**
     * Exact, case-sensitive match on the whole id: "/workouts/bike/badlands" and "badlands" are
     * different keys. An id that was never registered gives null.
     */
    override fun getPromptSet(promptSetId: String): PromptSet? {
        return promptSets[promptSetId]
    }

    /**
     * Resolves a prompt in two steps: set id to PromptSet, then prompt id to text through the
     * set's getText. Returns null when either id is null or the set is not registered; otherwise
     * the result is whatever getText yields for that prompt id.
     */
    override fun getPrompt(promptPath: PromptPath): String? {
        // The prompt id is checked before the set id, and both are required. A path missing either
        // one returns the same null, so a caller cannot tell which part was absent.
        val promptId = promptPath.promptId ?: return null
        val promptSetId = promptPath.promptSetId ?: return null
        // Worked example: promptSetId "challenge-distance" with promptId "new_record" finds the
        // set built by createDistanceChallengePromptSet and asks it for "new_record". A
        // promptSetId of "challenge" matches no set, so the method returns null at this step.
        val promptSet = getPromptSet(promptSetId) ?: return null
        // The same prompt id can live in several sets with different text, for example
        // "good_morning" in "test" and in both Badlands sets, so the set id is what selects the
        // wording.
        return promptSet.getText(promptId)
    }

    /**
     * Builds the "test" set: short lines carrying zero to three positional markers, from
     * "push_harder" with none to "test_3" with %1, %2 and %3. "push_harder" and "push_harder_name"
     * are the same line without and with a %1 slot.
     */
    private fun createTestPromptSet() {
        // mapOf keeps the last value when a key repeats within one literal, so a duplicated id
        // inside any builder here would drop the earlier text without warning.
        val testPromptSet = PromptSet(
            "test", mapOf(
                "good_morning" to VoiceTextItem("Good morning to you, %1."),
                "push_harder" to VoiceTextItem("You need to push harder!"),
                "push_harder_name" to VoiceTextItem("You need to push harder, %1!"),
                "great_effort" to VoiceTextItem("Great effort!"),

                "test_1" to VoiceTextItem("This is a string with %1 parameter."),
                "test_2" to VoiceTextItem("Your top speed today was %1 %2."),
                "test_3" to VoiceTextItem("Great job, %1! You beat your previous record of %2 %3.")
            )
        )

        // Registering through the public createPromptSet puts built-in sets on the same path as
        // sets added by callers, so the replace-on-same-id rule applies to both.
        createPromptSet(testPromptSet)
    }

    /**
     * Builds "NotableMetrics", a grid of five outcome words (peak, positive, regression,
     * sustained, valley) crossed with four subjects (speed, rpm, vs_average, vs_previous), giving
     * 20 ids of the form outcome_subject. Four entries pass a list of alternatives to
     * VoiceTextItem instead of one string. The vs_average lines use %@ markers rather than
     * numbered ones, and "peak_vs_average" has two of them.
     */
    private fun createNotableMetricsPromptSet() {
        val metricsPromptSet = PromptSet(
            "NotableMetrics", mapOf(

                "peak_speed" to VoiceTextItem("You just set a new speed record!"),
                "positive_speed" to VoiceTextItem("You are improving your speed!"),
                "regression_speed" to VoiceTextItem("Your speed was a little below par on that interval."),
                "sustained_speed" to VoiceTextItem("You are maintaining your average speed. Good job!"),
                "valley_speed" to VoiceTextItem("You were slow as cold tar running uphill in January on that last interval."),

                "peak_rpm" to VoiceTextItem("You just set a new RPM record!"),
                "positive_rpm" to VoiceTextItem("You are improving your RPM!"),
                "regression_rpm" to VoiceTextItem("Your RPM was a little below par on that interval."),
                "sustained_rpm" to VoiceTextItem("You are maintaining your average RPM. Good job!"),
                "valley_rpm" to VoiceTextItem("Your RPM was pretty pathetic on this interval."),

                "peak_vs_average" to VoiceTextItem("You beat your average %@ of %@, great effort!"),
                "positive_vs_average" to VoiceTextItem(listOf("You are improving %@ as we go!", "You improved by %@!")),
                "regression_vs_average" to VoiceTextItem("We dropped by %@ on that sprint, let’s try to bring it back up to average this sprint."),
                "sustained_vs_average" to VoiceTextItem(listOf("You’re crushing this workout!", "Your effort is impressive.")),
                "valley_vs_average" to VoiceTextItem("You dropped to a new low."),

                "peak_vs_previous" to VoiceTextItem("Awesome job on beating your previous sprint."),
                "positive_vs_previous" to VoiceTextItem("Great effort on that sprint!"),
                "regression_vs_previous" to VoiceTextItem(listOf("You came a little short on that sprint, let’s get it back on this one.", "I need a little more out of you to match the previous sprint.")),
                "sustained_vs_previous" to VoiceTextItem(listOf("Sustained performance, good job!", "You are consistent.")),
                "valley_vs_previous" to VoiceTextItem("Your performance fell a lot compared to your previous sprint."),
            )
        )

        // Registered under "NotableMetrics", the only set id here written in upper camel case, so
        // lookups must match that casing exactly.
        createPromptSet(metricsPromptSet)
    }

    /**
     * Builds "common", lines not tied to one workout: effort cues, form tips, recap openers and
     * one coaching line per goal, under ids ending in _coaching such as "lose_weight_coaching" and
     * "other_coaching". Only "your_average_rpm" takes a marker. "your_average_pace" has its pace
     * written into the text, so it reads the same for every rider.
     */
    private fun createCommonPromptSet() {

        // Both "lets_recap" and "lets_review" exist here with their own wording. The gilded common
        // set differs: it maps "lets_recap" to the text "Let’s review." and has no "lets_review"
        // id at all.
        val commonPromptSet = PromptSet(
            "common", mapOf(
                "start_very_light_effort" to VoiceTextItem("Start at a very light effort. Pedal between 70 and 90 RPM. Keep the burn rate needle in target."),
                "lets_do_this_4_min" to VoiceTextItem("Let's do this for four minutes."),
                "in_10_high_resistance" to VoiceTextItem("In 10! We set high resistance! Then pedal extra hard!"),
                "high_gear" to VoiceTextItem("Up to high gear! Push into that target burn rate."),
                "then_drop_low_gear" to VoiceTextItem("Then we drop to low gear and very light effort."),
                "set_low_gear" to VoiceTextItem("Set low gear."),
                "follow_my_lead" to VoiceTextItem("Follow my lead, and let’s improve your performance day by day."),
                "warm_ups_over" to VoiceTextItem("Warm up’s over."),
                "time_to_rock" to VoiceTextItem("Time to rock."),
                "give_me_more_effort" to VoiceTextItem("Try and give me a little more effort."),
                "awesome_effort" to VoiceTextItem("Awesome effort, keep it goin’"),
                "steer_ahead" to VoiceTextItem("Steer ahead, not down. This little tip will help keep your form right."),
                "keep_breathing_smooth" to VoiceTextItem("Keep your breathing smooth and controlled, no choppy breaths."),
                "push_a_bit_harder" to VoiceTextItem("Can you push a bit harder? Come on, you got this."),
                "yes_i_love_your_effort" to VoiceTextItem("Yes! I love your effort. Keep it up!"),
                "shoulders_back_form" to VoiceTextItem("Make sure your shoulders are back, and chest is open. Good form is key."),
                "power_to_achieve" to VoiceTextItem("The power to achieve your goal is in your hands. Your performance will improve so long as you keep pushing forward."),
                "youre_pushing_yourself" to VoiceTextItem("You’re pushing yourself right now. Nice work!"),
                "dont_tense_up" to VoiceTextItem("Don't tense up, keep your hands loose."),
                "keep_core_engaged" to VoiceTextItem("Keep your core engaged. The more control you have over your core, the better your body will move."),
                "this_is_power" to VoiceTextItem("This is what I call power, keep it up!"),
                "lets_recap" to VoiceTextItem("Let’s recap."),
                "lets_review" to VoiceTextItem("Let’s review."),
                "your_average_rpm" to VoiceTextItem("Your RPM average was %1."),
                "your_average_pace" to VoiceTextItem("Your average pace was 6 minutes and 18 seconds per mile."),
                "todays_moderate_effort" to VoiceTextItem("Today's moderate effort coupled with varying resistance levels helps strengthen your muscles and endurance, while revving up your metabolism. Keep at it and workout again soon!"),
                "keep_pushing_abilities" to VoiceTextItem("Keep pushing your physical abilities with me. That body of yours grows stronger with every session we do."),
                "ok_thats_it_for_now" to VoiceTextItem("Okay that’s it for now, bye."),

                "lose_weight_coaching" to VoiceTextItem("You're capable of achieving your weight loss goals. I believe in you!"),
                "tone_up_coaching" to VoiceTextItem("You're on a journey to a stronger, healthier you. Keep pushing and you'll achieve the toned body you desire."),
                "improve_performance_coaching" to VoiceTextItem("Improvement takes time, but with dedication and hard work, you'll get there."),
                "maintain_fitness_coaching" to VoiceTextItem("Consistency is key - every workout counts towards maintaining your fitness level and achieving your goals."),
                "increase_energy_coaching" to VoiceTextItem("Believe in yourself and your ability to push through the fatigue - the energy boost you'll get is worth it!"),
                "improve_health_coaching" to VoiceTextItem("You're taking care of your body and investing in your health - that's something to be proud of. Keep up the great work!"),
                "get_stronger_coaching" to VoiceTextItem("Don't give up, you're stronger than you think! Keep pushing yourself to reach new heights."),
                "improve_ability_coaching" to VoiceTextItem("Every workout is a step towards a stronger, more capable you!"),
                "other_coaching" to VoiceTextItem("You're capable of achieving your goals, keep going!")
            )
        )

        // Registered under "common"; a later createPromptSet call with that id would replace the
        // whole set at once, not single lines.
        createPromptSet(commonPromptSet)
    }

    /**
     * Builds the Badlands bike workout script under the path-style id "/workouts/bike/badlands".
     * Its 25 ids follow the ride in order, from "good_morning" through the warm-up and the medium
     * and high resistance blocks to "made_it_through_badlands". The map holds no timing
     * information. Only "good_morning" and "we_made_it" carry a %1 marker.
     */
    private fun createBadlandsPromptSet() {
        // "keep_five_minutes" here holds four alternative wordings, while the gilded set has a
        // single string under that id. Several texts here trail off with ellipses or ". ." as
        // written.
        val badlandsPromptSet = PromptSet(
            "/workouts/bike/badlands", mapOf(
                "good_morning" to VoiceTextItem("Good morning, %1."),
                "best_part" to VoiceTextItem("The best part of waking up is starting the day off just like this."),
                "lets_warm_up" to VoiceTextItem("Let’s warm up."),
                "start_very_light_effort" to VoiceTextItem("Start at a very light effort. Pedal between 70 and 90 RPM. Add a little resistance to engage your legs. Keep the burn rate needle in target."),
                "lets_do_this_2_min" to VoiceTextItem("Let's do this for two minutes."),
                "hold_moderate_effort" to VoiceTextItem("After, we'll hold a moderate effort up until the cooldown. We'll gradually increase our resistance along the way, peaking at a high level."),
                "in_30_increase" to VoiceTextItem("In 30 seconds we'll increase our effort to a moderate level and keep our resistance where it is for now. Aim to pedal between 80 and 105 RPM..."),
                "in_ten_to_medium" to VoiceTextItem("In ten, you’ll pick up pedaling to medium effort. Get ready."),
                "up_to_medium" to VoiceTextItem("Up to medium effort. Pedal faster and move that needle into the new target."),
                "lets_do_five" to VoiceTextItem("Let's do this for five minutes."),
                "deeper_into_badlands" to VoiceTextItem("In 1 minute, we're going to pedal deeper into the badlands and up our resistance to a medium level. Once there, I want you to pedal between 70 and 90 RPM. . ."),
                "set_gear_slight_hill" to VoiceTextItem("10 seconds, then we'll set gear to a slight hill and push those pedals at a slightly uncomfortable effort."),
                "ready_to_take_it_up" to VoiceTextItem("Ready to take it up? Let’s do this. Okay, medium effort. Set medium gear and push that needle into target."),
                "keep_five_minutes" to VoiceTextItem(listOf("Keep climbing here for five minutes. You should notice the difference in how this resistance feels compared to where you were. Challenge yourself today, make every second worth it.",
                    "Keep it here 5 minutes ... feel the difference in your legs right now? Embrace the added load, this is how you get stronger.",
                    "5 minutes here ... your legs should feel more of a tug right now because of the added load ... remember, I want your RPM between 70 and 90 ...",
                    "Pedal here for 5 minutes ... your legs have to work a bit more during this section to stay on top of the added load ...")),
                "just_reached_halfway" to VoiceTextItem("We just reached the halfway mark, 9 minutes left."),
                "thick_of_badlands" to VoiceTextItem("In 1 minute, we're gonna be in the THICK of the badlands! We'll crank our resistance up to high mode and stay there for 4 minutes. Aim to keep your cadence between 55 and 80 RPM."),
                "in_10_set_high" to VoiceTextItem("In ten, we’ll set high resistance, and pedal at medium effort. Get ready!"),
                "up_to_medium_effort" to VoiceTextItem("Up to medium effort. Set high uphill gear and push the needle into target."),
                "4_strong_minutes" to VoiceTextItem("Gimme 4 strong minutes here, come on! I know this resistance is tough, but it's nothing you can't handle! You got this!"),
                "only_2_minutes_left" to VoiceTextItem("There's only 2 minutes left here, keep climbing!"),
                "this_is_final_minute" to VoiceTextItem("This is the final minute, then it's cool down time! Don't touch the resistance knob til I say so. Finish strong!"),
                "30_more_seconds" to VoiceTextItem("30 more seconds, you're so close!"),
                "final_seconds" to VoiceTextItem("Final seconds!"),
                "we_made_it" to VoiceTextItem("We made it, %1! Time to cool down. Okay very light effort. Set low gear and pedal into the target burn rate."),
                "made_it_through_badlands" to VoiceTextItem("You made it through the badlands! Take the next 2 minutes to unwind."),
            )
        )

        createPromptSet(badlandsPromptSet)
    }

    /**
     * Builds "badlands-gilded-common", a trimmed counterpart of "common" with tighter wording. It
     * holds no _coaching lines and none of the first six workout cues of "common". A PromptPath
     * pairing this set id with "lose_weight_coaching" or "set_low_gear" therefore finds the set
     * but asks it for an id it does not contain.
     */
    private fun createBadlandsGildedCommonPromptSet() {
        // The pace line here writes the fixed pace as "6:18", where "common" spells it out in
        // words. "your_average_rpm" is the only entry with a marker.
        val badlandsGildedCommonPromptSet = PromptSet("badlands-gilded-common", mapOf(
            "follow_my_lead" to VoiceTextItem("Follow my lead, and let’s improve your performance."),
            "warm_ups_over" to VoiceTextItem("Warm up’s over."),
            "time_to_rock" to VoiceTextItem("Time to rock."),
            "give_me_more_effort" to VoiceTextItem("Give me a little more effort."),
            "awesome_effort" to VoiceTextItem("Awesome effort, keep it going!"),
            "steer_ahead" to VoiceTextItem("Steer ahead, not down. This little tip will help keep your form right."),
            "keep_breathing_smooth" to VoiceTextItem("Keep your breathing smooth and controlled. No choppy breaths!"),
            "push_a_bit_harder" to VoiceTextItem("Can you push a bit harder? Come on, you got this."),
            "yes_i_love_your_effort" to VoiceTextItem("I love your effort. Keep it up!"),
            "shoulders_back_form" to VoiceTextItem("Make sure your shoulders are back and chest is open. Good form is key."),
            "power_to_achieve" to VoiceTextItem("The power to achieve your goal is in your hands. Keep pushing forward."),
            "youre_pushing_yourself" to VoiceTextItem("You’re pushing yourself right now. Nice work!"),
            "dont_tense_up" to VoiceTextItem("Don't tense up. Keep your hands loose."),
            "keep_core_engaged" to VoiceTextItem("Keep your core engaged. The more control you have over your core, the better your body will move."),
            "this_is_power" to VoiceTextItem("This is what I call power! Keep it up!"),
            "lets_recap" to VoiceTextItem("Let’s review."),
            "your_average_rpm" to VoiceTextItem("Your RPM average was %1."),
            "your_average_pace" to VoiceTextItem("Your average pace was 6:18."),
            "todays_moderate_effort" to VoiceTextItem("Today's effort helps strengthen your muscles and endurance while revving up your metabolism. Workout again soon!"),
            "keep_pushing_abilities" to VoiceTextItem("Keep pushing your physical abilities with me. You grow stronger with every session we do."),
            "ok_thats_it_for_now" to VoiceTextItem("Okay that’s it for now. Bye!")
        ))

        createPromptSet(badlandsGildedCommonPromptSet)
    }

    /**
     * Builds the gilded Badlands script under "/workouts/bike/badlands-gilded". It has the same 25
     * ids as the plain Badlands set, in the same order, with some texts trimmed and every entry a
     * single string.
     */
    private fun createBadlandsGildedPromptSet() {
        // The ids match the plain set one for one, so moving a ride between the two versions
        // changes only the set id in its PromptPath. Some lines, such as "best_part" and
        // "final_seconds", are word for word the same in both sets.
        val badlandsGildedPromptSet = PromptSet(
            "/workouts/bike/badlands-gilded", mapOf(
                "good_morning" to VoiceTextItem("Good morning, %1."),
                "best_part" to VoiceTextItem("The best part of waking up is starting the day off just like this."),
                "lets_warm_up" to VoiceTextItem("Let’s warm up."),
                "start_very_light_effort" to VoiceTextItem("Start at a very light effort. Pedal between 70 and 90 RPM. Add a little resistance to engage your legs. Keep the burn rate needle in target."),
                "lets_do_this_2_min" to VoiceTextItem("Let's do this for two minutes."),
                "hold_moderate_effort" to VoiceTextItem("After, we'll hold a moderate effort until the cooldown. We'll gradually increase our resistance, peaking at a high level."),
                "in_30_increase" to VoiceTextItem("In 30 seconds we'll increase our effort to a moderate level and keep our resistance steady. Aim to pedal between 80 and 105 RPM."),
                "in_ten_to_medium" to VoiceTextItem("In ten, you’ll pick up pedaling to medium effort. Get ready."),
                "up_to_medium" to VoiceTextItem("Up to medium effort. Pedal faster and move that needle into the new target."),
                "lets_do_five" to VoiceTextItem("Let's do this for five minutes."),
                "deeper_into_badlands" to VoiceTextItem("In 1 minute, we're going to pedal deeper into the badlands and up our resistance to a medium level. Once there, I want you to pedal between 70 and 90 RPM."),
                "set_gear_slight_hill" to VoiceTextItem("10 seconds, then we'll set gear to a slight hill and push those pedals at a slightly uncomfortable effort."),
                "ready_to_take_it_up" to VoiceTextItem("Ready to take it up? Let’s do this. Set medium gear and push that needle into target."),
                "keep_five_minutes" to VoiceTextItem("Keep climbing here for five minutes. You should notice the increase in resistance. Challenge yourself today! Make every second worth it."),
                "just_reached_halfway" to VoiceTextItem("We just reached the halfway mark. 9 minutes left."),
                "thick_of_badlands" to VoiceTextItem("In 1 minute we're gonna be in the thick of the badlands! We'll crank our resistance up to high mode and stay there for 4 minutes. Keep your cadence between 55 and 80 RPM."),
                "in_10_set_high" to VoiceTextItem("In ten, set high resistance and pedal at medium."),
                "up_to_medium_effort" to VoiceTextItem("Up to medium effort. Set high uphill gear and push the needle into target."),
                "4_strong_minutes" to VoiceTextItem("Gimme 4 strong minutes here, come on! I know this resistance is tough, but it's nothing you can't handle! You got this!"),
                "only_2_minutes_left" to VoiceTextItem("There's only 2 minutes left here, keep climbing!"),
                "this_is_final_minute" to VoiceTextItem("This is the final minute, then it's cool down time! Don't touch the resistance knob til I say so. Finish strong!"),
                "30_more_seconds" to VoiceTextItem("30 more seconds, you're so close!"),
                "final_seconds" to VoiceTextItem("Final seconds!"),
                "we_made_it" to VoiceTextItem("We made it, %1! Time to cool down. Now, very light effort. Set low gear and pedal into the target burn rate."),
                "made_it_through_badlands" to VoiceTextItem("You made it through the badlands! Take the next 2 minutes to unwind."),
            )
        )

        createPromptSet(badlandsGildedPromptSet)
    }

    /**
     * Builds "currentEvents": closing lines tied to a season or a day of the week, such as
     * "rock_your_friday" or "pick_biggest_pumpkin". None takes a marker, and nothing here chooses
     * one by date; the prompt id alone picks the line.
     */
    private fun createCurrentEventsPromptSet() {
        val currentEventsPromptSet = PromptSet(
            "currentEvents", mapOf(
                "healthy_treats_halloween" to VoiceTextItem("Now you can focus on all the HEALTHY treats you're gonna give out for Halloween."),
                "light_pumpkin_candle" to VoiceTextItem("Go ahead and light a pumpkin spice candle and stretch."),
                "stretch_before_apple_picking" to VoiceTextItem("Be sure to stretch before you go apple picking."),
                "pick_biggest_pumpkin" to VoiceTextItem("Now you'll be able to pick the BIGGEST pumpkin from the patch."),
                "rock_your_friday" to VoiceTextItem("Go rock the rest of your Friday."),
                "rock_your_weekend" to VoiceTextItem("Go rock the rest of your weekend."),
                "soak_up_your_weekend" to VoiceTextItem("Go soak up what's left of your weekend."),
                "rock_your_week" to VoiceTextItem("Go ahead and rock the rest of your week."),
                "make_your_tuesday_awesome" to VoiceTextItem("Go make the rest of your Tuesday awesome!"),
                "have_amazing_wednesday" to VoiceTextItem("Have an amazing rest of your Wednesday!"),
                "crush_your_thursday" to VoiceTextItem("Go crush the rest of your Thursday!"),
            ))

        createPromptSet(currentEventsPromptSet)
    }

    /**
     * Builds "challenge-common", verdicts for interval challenges that compare each interval with
     * a record. By their wording, the ids split by stage. The *_first_interval lines judge the
     * second interval against the first, and the *_interval lines judge a middle interval. The
     * *_finish_strong and *_one_more_left lines come before the final interval. The
     * started_too_strong pair covers a run in which the first interval was never matched, and
     * "uh_oh" is a generic failure line.
     */
    private fun createChallengeCommonPromptSet() {
        val challengesCommonPromptSet = PromptSet("challenge-common", mapOf(
            "beat_first_interval" to VoiceTextItem("Awesome! You beat your first interval! Now you have a new record to meet or beat in the next interval!"),
            "matched_first_interval" to VoiceTextItem("Good! You barely cleared the bar you set in the first interval!"),
            "almost_beat_first_interval" to VoiceTextItem("So close! You almost beat the first interval. You get another chance in the next interval!"),
            "failed_first_interval" to VoiceTextItem("Looks like you set a high record in the first interval and didn't quite reach it in the second. Let's try again in the next interval."),
            "beat_interval" to VoiceTextItem("Great job! Now you have a new record! Try to meet or beat that record in the next interval!"),
            "matched_interval" to VoiceTextItem("Good! You matched your record! Try to meet or beat it in the next interval!"),
            "almost_beat_interval" to VoiceTextItem("So close! You almost beat your record. You get another chance in the next one!"),
            "failed_interval" to VoiceTextItem("You didn't beat your record, but you get another chance in the next interval!"),
            "new_record_finish_strong" to VoiceTextItem("Yes! You hit a new best record! Let's finish this challenge strong and beat it in the final interval!"),
            "matched_record_finish_strong" to VoiceTextItem("Good! You matched your record! Let's finish this challenge strong and beat it in the final interval!"),
            "so_close_one_more_left" to VoiceTextItem("So close! You almost beat your record. One more interval left!"),
            "failed_one_more_left" to VoiceTextItem("You didn't beat your record, but you get one more chance in the last interval!"),
            "started_too_strong" to VoiceTextItem("Looks like you may have started too strong in the first interval and couldn't meet or beat that record in the others. That's ok, let's try again another time."),
            "started_too_strong_second_interval" to VoiceTextItem("Looks like you may have started too strong in the first interval and couldn't meet or beat that record in the second. That's ok, let's try again another time."),
            "uh_oh" to VoiceTextItem("Uh oh, something went wrong."),
        ))

        createPromptSet(challengesCommonPromptSet)
    }

    /**
     * Builds "challenge-burnRate", three recap lines for the burn rate challenge. In
     * "great_work_recap" the markers read, in order, as intervals beaten, total intervals and top
     * burn rate. For example, %1 = 2 and %2 = 3 give "You beat 2 out of 3 intervals and hit a top
     * burn rate of" followed by %3.
     */
    private fun createBurnRateChallengePromptSet() {
        val challengesPromptSet = PromptSet("challenge-burnRate", mapOf(
            "new_record_each_time" to VoiceTextItem("Way to go! You set a new record each time and hit a top burn rate of %1."),
            "great_work_recap" to VoiceTextItem("Great work today! You beat %1 out of %2 intervals and hit a top burn rate of %3."),
            "new_record" to VoiceTextItem("Nice! You owned this challenge! You hit a top burn rate of %1.")
        ))

        createPromptSet(challengesPromptSet)
    }

    /**
     * Builds "challenge-distance" with the same three ids and the same marker layout as
     * "challenge-burnRate"; only the measured quantity in the wording differs. Code that picks an
     * id can stay the same for both challenges and vary only the set id.
     */
    private fun createDistanceChallengePromptSet() {
        val challengesPromptSet = PromptSet("challenge-distance", mapOf(
            "new_record_each_time" to VoiceTextItem("Way to go! You set a new record each time and hit a top distance of %1."),
            "great_work_recap" to VoiceTextItem("Great work today! You beat %1 out of %2 intervals and hit a top distance of %3."),
            "new_record" to VoiceTextItem("Nice! You owned this challenge! You hit a top distance of %1."),
        ))

        createPromptSet(challengesPromptSet)
    }

    /**
     * Builds the script for "/workouts/bike/pedal-like-you-mean-it", a distance challenge with
     * three standing climbs in which the first climb's distance is the benchmark for the other
     * two. Only "sit_and_rest_90" carries a marker, %1, placed where the first climb's distance is
     * read out.
     */
    private fun createPedalLikeYouMeanItPromptSet() {
        // "30_more_seconds" also exists in both Badlands sets with other wording, and the set id
        // keeps them apart. The ids here run in ride order, from the intro line to
        // "todays_workout_was_short".
        val pedalLikeYouMeanItPromptSet = PromptSet("/workouts/bike/pedal-like-you-mean-it", mapOf(
            "pedal_like_you_mean_it_today" to VoiceTextItem("Pedal Like You Mean It during today's distance challenge. There are 3 steep hills that you'll climb out of your seat for. Whatever distance you cover in the 1st one is your benchmark to MEET or BEAT in the remaining 2."),
            "two_minutes_here" to VoiceTextItem("2 more minutes here, then the path will steepen and the challenge begins. Use this time to really get your body warm..."),
            "in_30_seconds_explode" to VoiceTextItem("In 30 seconds, you'll explode out of your seat for a challenging 60 second-steep-climb. Keep your RPM between 65 and 80."),
            "stand_up_60" to VoiceTextItem("Stand up!! You have 60 seconds of this!"),
            "tighten_core_almost_done" to VoiceTextItem("Tighten your core! You're almost done climbing!"),
            "sit_and_rest_90" to VoiceTextItem("Sit and rest for 90 seconds! Take this time to shake everything off... You hit a distance of %1. Your goal is to try to MEET or BEAT it in the remaining 2 steep climbs..."),
            "in_25_stand_up" to VoiceTextItem("In 25 seconds, you'll stand up for another challenging push. Meet me between 65 to 80 RPM, and try to beat your previous distance...."),
            "1_minute_out_of_seat" to VoiceTextItem("1 minute out of the seat!"),
            "30_more_seconds" to VoiceTextItem("30 more seconds!"),
            "take_seat_recover_90" to VoiceTextItem("Take a seat and recover for 90 seconds! Keep your form relaxed and breathe deeply in and out..."),
            "in_25_push_extra_hard" to VoiceTextItem("In 25 seconds, you'll stand, pile on the resistance and push extra hard for your last 60-second steep push. That'll take you to the finish line so give it your all and go the distance!"),
            "out_of_your_seat" to VoiceTextItem("Out of your seat! Demolish these next 60 seconds!"),
            "rack_up_distance" to VoiceTextItem("Rack up the distance!!!"),
            "pedal_like_you_mean_it" to VoiceTextItem("Pedal like you mean it!!"),
            "sit_and_gently_pedal_2_minutes" to VoiceTextItem("Sit and keep your legs gently pedaling for 2 minutes."),
            "todays_workout_was_short" to VoiceTextItem("Even though today's workout was short, we made the most of every second by pushing your body through a distance challenge. Keep the momentum going and plan to hop back on the bike soon.")
        ))

        createPromptSet(pedalLikeYouMeanItPromptSet)
    }


}
