/*
 * Defers one action per file until that file is unlocked. All calls share one monitor, and an
 * action registered for a file that is already unlocked runs at once.
 */
package com.quamelia.evritix.managers

import java.io.File

class SharedFileManager {
    private val lockedFiles = mutableListOf<File>()
    /**
     * A newer action for the same file replaces the pending one.
     */
    private val whenUnlockOperations = mutableMapOf<File, () -> Unit>()
    private val lock = Any()

    fun lock(file: File) {
        synchronized(lock) {
            // Duplicates are kept, so each lock needs its own unlock.
            lockedFiles.add(file)
        }
    }

    fun unlock(file: File) {
        synchronized(lock) {
            lockedFiles.remove(file)
            checkUnlocked(file)
        }
    }

    fun doWhenUnlocked(file: File, action: () -> Unit) {
        synchronized(lock) {
            whenUnlockOperations[file] = action
            checkUnlocked(file)
        }
    }

    private fun checkUnlocked(file: File) {
        val isLocked = lockedFiles.contains(file)
        if (!isLocked) {
            whenUnlockOperations[file]?.invoke()
            whenUnlockOperations.remove(file)
        }
    }
}
