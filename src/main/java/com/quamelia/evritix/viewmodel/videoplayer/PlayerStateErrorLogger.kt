/*
 * Logs player state errors through Timber, appending the throwable's string form.
 */
package com.quamelia.evritix.viewmodel.videoplayer

import timber.log.Timber

internal object PlayerStateErrorLogger : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        Timber.e(" VideoPlayerViewModel mip state error " + it)
    }
}
