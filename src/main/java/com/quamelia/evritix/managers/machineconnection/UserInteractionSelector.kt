/*
 * Discards the optional Float from a pair of user interaction and float, and returns only the
 * ConsoleUserInteraction.
 */
package com.quamelia.evritix.managers.machineconnection

import com.quamelia.evritix.data.ConsoleUserInteraction

import kotlin.Pair

internal object UserInteractionSelector : (Pair<ConsoleUserInteraction, Float?>) -> ConsoleUserInteraction {
    override fun invoke(pair: Pair<ConsoleUserInteraction, Float?>): ConsoleUserInteraction {
        return pair.first
    }
}
