/*
 * Callbacks through which the download dialog reports its outcome to its owner.
 */
package com.quamelia.evritix.ui.view.fragments

interface DownloadCoachingScriptListener {
    fun downloadError(err: Throwable, errorCode: String)
    fun userCanceledDownload()
    fun downloadComplete()
    fun showNoNetworkState(): Unit = Unit
}
