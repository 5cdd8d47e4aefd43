/*
 * Supplies the list of cleanup steps a caller runs in turn.
 */
package com.quamelia.evritix.managers.versioncleanup

interface CleanupStepFactory {
    fun createCleanupSteps(): List<CleanupStep>
}
