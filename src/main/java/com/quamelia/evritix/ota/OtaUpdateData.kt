/*
 * Holds update progress and remaining time, both defaulting to zero.
 */
package com.quamelia.evritix.ota

data class OtaUpdateData(val progress: Float = 0f, val remainingTime: Int = 0)
