/*
 * Predicate that matches a workout's console to the connected machine by equal productId; as a
 * private class it is visible only inside this file.
 */
package com.quamelia.evritix.managers.machineconnection

import com.quamelia.evritix.data.ConsoleData

private class SameProductIdMatcher(
    private val connectedMachine: ConsoleData
) : (ConsoleData) -> Boolean {
    override fun invoke(workoutConsole: ConsoleData): Boolean {
        return workoutConsole.productId == connectedMachine.productId
    }
}
