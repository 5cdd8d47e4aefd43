/*
 * Returns the single injected cleanup step as a one-element list.
 */
package com.quamelia.evritix.managers.versioncleanup

internal class CleanupStepFactoryImpl(
    private val viCacheCleanupStep: CleanupStep
) : CleanupStepFactory {

    override fun createCleanupSteps(): List<CleanupStep> {
        return listOf(viCacheCleanupStep)
    }
}
