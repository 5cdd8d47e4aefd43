/*
 * Models coaching script download progress as five states, where only Downloading carries a
 * percentage and only Error carries the thrown cause.
 */
package com.quamelia.evritix.data

sealed class CoachingScriptDownloadState {
    data class Downloading(val percentComplete: Int) : CoachingScriptDownloadState()
    data class Error(val error: Throwable) : CoachingScriptDownloadState()
    data object DownloadingComplete : CoachingScriptDownloadState()
    data object NotDownloading : CoachingScriptDownloadState()
    data object Canceled : CoachingScriptDownloadState()
}
