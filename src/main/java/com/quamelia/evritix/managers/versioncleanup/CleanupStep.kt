/*
 * Base for an upgrade task: subclasses supply the version it was added in, an action, and an
 * optional extra run check, which checkAndRunStep combines.
 */
package com.quamelia.evritix.managers.versioncleanup

import com.quamelia.evritix.util.isMoreRecentThan

abstract class CleanupStep {
    protected abstract val versionAdded: String
    protected open val additionalRunCheck: (() -> Boolean)? = null
    protected abstract val action: () -> Unit

    private fun shouldRunStep(lastVersionChecked: String): Boolean {
        val newerThanLastVersionChecked =
            lastVersionChecked.isEmpty() || versionAdded.isMoreRecentThan(lastVersionChecked)
        return newerThanLastVersionChecked || additionalRunCheck?.invoke() == true
    }

    fun checkAndRunStep(lastVersionChecked: String) {
        if (shouldRunStep(lastVersionChecked)) {
            action()
        }
    }
}
