/*
 * Builds a workout tree from JSON. loadWorkout configures Gson so that WorkoutElementDeserializer
 * chooses each element's concrete class from its "type" field, parses the root, and then
 * fixOffsets fills in any segment offsets that the JSON left empty.
 */
package com.quamelia.coaching.engine.library.engine

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.quamelia.coaching.engine.library.element.ConditionalSpeechActionElement
import com.quamelia.coaching.engine.library.element.CurrentEventMentionElement
import com.quamelia.coaching.engine.library.element.SegmentElement
import com.quamelia.coaching.engine.library.element.SpeechActionElement
import com.quamelia.coaching.engine.library.element.TargetZoneElement
import com.quamelia.coaching.engine.library.element.WorkoutElement
import com.quamelia.coaching.engine.library.element.challenge.ChallengeElement
import com.quamelia.coaching.engine.library.element.challenge.ChallengeIntervalElement
import com.quamelia.coaching.engine.library.element.challenge.ChallengeSpeechElement
import java.lang.reflect.Type

/**
 * Utility object for loading and processing workouts from JSON.
 */
object WorkoutLoader {

    /**
     * Loads a workout from a JSON string.
     *
     * @param jsonText The JSON string representing the workout.
     * @return The root SegmentElement of the loaded workout.
     */
    fun loadWorkout(jsonText: String): SegmentElement {
        // The adapter applies to fields declared as WorkoutElement, and disableJdkUnsafe makes
        // Gson fail instead of building classes that have no no-args constructor.
        val gson = GsonBuilder().registerTypeAdapter(WorkoutElement::class.java, WorkoutElementDeserializer())
            .disableJdkUnsafe().create()
        // The root is parsed as SegmentElement directly, so its own "type" field does not choose
        // its class.
        val root = gson.fromJson(jsonText, SegmentElement::class.java)
        fixOffsets(root)
        return root
    }

    /**
     * Fills in missing offsets of segments within a root segment.
     *
     * @param rootSegment The root segment of the workout.
     */
    private fun fixOffsets(rootSegment: SegmentElement) {
        // position is a running sum of durationSeconds in allSegments order, and offsets that are
        // already set are kept without resetting it.
        var position = 0
        var index = 0

        rootSegment.allSegments.forEach { segment ->
            if (segment.offset.isEmpty()) {
                segment.offset = "${position}"
            }
            // The first segment's duration is never added. For example, with empty offsets and
            // durations 600, 60 and 120, the offsets become "0", "0" and "60", and position ends
            // at 180.
            if (index > 0) {
                position += segment.durationSeconds
            }
            index++
        }
    }

    /**
     * Custom deserializer for WorkoutElement objects.
     */
    internal class WorkoutElementDeserializer : JsonDeserializer<WorkoutElement> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext
        ): WorkoutElement {
            // Input that is not an object gives a null type and falls through to SegmentElement.
            val jsonObject = json as? JsonObject
            val type = jsonObject?.get("type")?.asString
            // A missing or unknown type becomes SegmentElement. Deserializing into a concrete
            // subclass does not re-enter this adapter, because it is registered only for
            // WorkoutElement.
            val element: WorkoutElement = when (type) {
                "speech" -> when (jsonObject?.get("conditions")) {
                    // A speech element becomes conditional only when "conditions" is present and
                    // is not JSON null.
                    null, is JsonNull -> context.deserialize(json, SpeechActionElement::class.java)
                    else -> context.deserialize(json, ConditionalSpeechActionElement::class.java)
                }
                "currentEventMention" -> context.deserialize(json, CurrentEventMentionElement::class.java)
                "target" -> context.deserialize(json, TargetZoneElement::class.java)
                "challenge" -> context.deserialize(json, ChallengeElement::class.java)
                "challengeInterval" -> context.deserialize(json, ChallengeIntervalElement::class.java)
                "challengeSpeech" -> context.deserialize(json, ChallengeSpeechElement::class.java)
                else -> context.deserialize(json, SegmentElement::class.java)
            }
            return element
        }
    }
}
