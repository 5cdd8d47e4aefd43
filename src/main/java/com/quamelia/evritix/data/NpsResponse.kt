/*
 * Records a workout's response value, which is null when absent, together with its status.
 */
package com.quamelia.evritix.data

import com.quamelia.evritix.data.enums.NpsResponseStatus

data class NpsResponse(
    val workoutId: String,
    val value: Int?,
    val status: NpsResponseStatus
)
