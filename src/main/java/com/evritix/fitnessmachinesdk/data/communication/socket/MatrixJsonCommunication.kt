package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * The JSON messages exchanged with the equipment over the Matrix socket: each request or response
 * names its "command" and each unsolicited message its "event". Requests are written with all
 * their fields, defaults included.
 */
object MatrixJsonCommunication {
    /** Time goal, in seconds, of a workout started without a goal of its own. */
    const val MAX_WORKOUT_DURATION = 5999

    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    enum class MessageType(val key: String) {
        GET_EQUIPMENT_INFO("getequipmentinfo"),
        SET_WORKOUT_PARAMETER("setworkoutparameter"),
        START_WORKOUT("startworkout"),
        WORKOUT_CONTROL("workoutcontrol"),
        EMERGENCY_STOP_EVENT("emergencystop"),
        WORKOUT_STATE_EVENT("workoutstate"),
        UNKNOWN(""),
    }

    /**
     * The type named by a message's command or event; UNKNOWN for other names and for text that
     * is no complete JSON object, such as half a message.
     */
    fun parseMessage(message: String): MessageType {
        val peek = try {
            json.decodeFromString(CommandPeek.serializer(), message)
        } catch (e: SerializationException) {
            return MessageType.UNKNOWN
        } catch (e: IllegalArgumentException) {
            return MessageType.UNKNOWN
        }
        val name = peek.command ?: peek.event ?: return MessageType.UNKNOWN
        return MessageType.entries.firstOrNull { it != MessageType.UNKNOWN && it.key == name } ?: MessageType.UNKNOWN
    }

    fun parseGetEquipmentInfoResponse(message: String): GetEquipmentInfoResponse =
        json.decodeFromString(GetEquipmentInfoResponse.serializer(), message)

    fun createGetEquipmentInfoRequest(): String =
        json.encodeToString(GetEquipmentInfoRequest.serializer(), GetEquipmentInfoRequest())

    /**
     * A workout with one goal: "time" in seconds, "distance" or "calorie"; the value fills the
     * field of that goal.
     */
    fun createStartWorkoutRequest(transactionId: Int, goalType: String, value: Int): String =
        json.encodeToString(
            StartWorkoutRequest.serializer(),
            StartWorkoutRequest(
                transactionId = transactionId,
                goalType = goalType,
                time = if (goalType == "time") value else 0,
                distance = if (goalType == "distance") value.toFloat() else 0f,
                calorie = if (goalType == "calorie") value else 0,
            )
        )

    /** action is "pause", "resume" or "stop". */
    fun createWorkoutControlRequest(transactionId: Int, action: String): String =
        json.encodeToString(
            WorkoutControlRequest.serializer(),
            WorkoutControlRequest(transactionId = transactionId, action = action)
        )

    /** type is the parameter to set, such as "incline", "speed" or "resistance". */
    fun createSetWorkoutParameterRequest(type: String, value: Float): String =
        json.encodeToString(
            SetWorkoutParameterRequest.serializer(),
            SetWorkoutParameterRequest(type = type, value = value)
        )
}
