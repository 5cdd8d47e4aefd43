/*
 * Deletes the vi and vicontent directories under the app's files directory after an upgrade. The
 * step runs when the last checked version is empty or older than the version constant, or when
 * either directory still exists. The action only launches a coroutine on the injected scope and
 * dispatcher, so checkAndRunStep returns before deletion finishes. Each directory sits in its own
 * try block, so a SecurityException on one does not stop the other being deleted.
 */
package com.quamelia.evritix.managers.versioncleanup

import android.content.Context
import com.quamelia.evritix.util.FileUtil
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

private const val MIN_VERSION_FOR_CACHE_CLEAR = "2.23.2"

/**
 * This class is responsible for deleting any Legacy coaching cache files.
 */
class LegacyCoachingCacheCleanupStep(
    context: Context,
    private val externalScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
) : CleanupStep() {

    override val versionAdded = MIN_VERSION_FOR_CACHE_CLEAR
    /**
     * Using directory presence as the extra check means leftover directories trigger cleanup even
     * when the version test fails.
     */
    override val additionalRunCheck = ::shouldClearLegacyCoachingCache
    override val action = ::checkAndClearLegacyCoachingCache

    private val legacyCoachingDirectory = File("${context.filesDir.absolutePath}/vi")
    private val legacyCoachingContentHistoryDirectory = File("${context.filesDir.absolutePath}/vicontent")

    /**
     * Checks if the Legacy Coaching cache is present, and if so, clears it.
     */
    internal fun checkAndClearLegacyCoachingCache() {
        checkAndClearLegacyCoachingCacheInBackground()
    }

    /**
     * Returns the launched Job, which checkAndClearLegacyCoachingCache discards.
     */
    private fun checkAndClearLegacyCoachingCacheInBackground() = externalScope.launch(ioDispatcher) {
        Timber.i("Running Legacy Coaching cache clearing")
        try {
            if (legacyCoachingDirectory.exists()) {
                Timber.i("Deleting Legacy Coaching Directory")
                FileUtil.deleteRecursively(legacyCoachingDirectory)
            }
        } catch (e: SecurityException) {
            Timber.e(e, "Exception when deleting Legacy Coaching Directory")
        }

        try {
            if (legacyCoachingContentHistoryDirectory.exists()) {
                Timber.i("Deleting Legacy Coaching Content History Directory")
                FileUtil.deleteRecursively(legacyCoachingContentHistoryDirectory)
            }
        } catch (e: SecurityException) {
            Timber.e(e, "Exception when deleting Legacy Coaching Content History Directory")
        }

    }

    /**
     * Checks if there are any Legacy Coaching files that need to be cleaned up.
     * @return true if there are files present, false otherwise
     */
    internal fun shouldClearLegacyCoachingCache(): Boolean {
        return try {
            legacyCoachingDirectory.exists() || legacyCoachingContentHistoryDirectory.exists()
        } catch (e: SecurityException) {
            Timber.e(e, "Exception when checking Legacy Coaching cache directories")
            // Reporting nothing to clear on a SecurityException leaves the version test as the
            // only way this step runs.
            false
        }
    }
}
