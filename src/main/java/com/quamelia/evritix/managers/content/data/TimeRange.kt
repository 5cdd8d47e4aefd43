package com.quamelia.evritix.managers.content.data

/**
 * A range of workout lengths in whole minutes, both ends included.
 */
data class TimeRange(val from: Int, val to: Int)
