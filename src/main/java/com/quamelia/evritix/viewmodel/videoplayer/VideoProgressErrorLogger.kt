package com.quamelia.evritix.viewmodel.videoplayer

import retrofit2.HttpException
import timber.log.Timber

/**
 * Logs the throwable with its stack trace under its localized message and the video and user context.
 */
internal class VideoProgressErrorLogger(
    val videoId: String,
    val viewModel: VideoPlayerViewModel
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        val message = StringBuilder().apply {
            append("videoId: $videoId")
            append(", userId: ${viewModel.sessionStore.activeUserId}")
            if (it is HttpException) {
                append(", ${it.response()}")
            }
        }
        Timber.e(it, "${it.localizedMessage}, $message")
    }
}
