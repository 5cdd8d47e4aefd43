/*
 * Mutable record of one exercise session: timestamps and identifiers, plus nested client,
 * application, exercise and user objects that start as empty instances rather than null.
 */
package com.quamelia.evritix.data

data class VayExerciseMetadata(
    var sessionId: String = "",
    var createTime: Long? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var userExternalId: String? = null,
    var client: VayClient? = VayClient(),
    var clientApplication: Application? = Application(),
    var userDevice: String? = null,
    var exercise: ExerciseMetadata? = ExerciseMetadata(),
    var user: User? = User()
)
