/*
 * Wraps a streaming pose analyser in a four-state lifecycle. start and close are queued on one
 * worker thread and run under this instance's lock, so they take effect in call order.
 * setPendingImage converts frames and enqueues them on the caller's thread, but only while an
 * analyser exists and the state is not Closed or Closing. State changes and start failures reach
 * the two optional callbacks on the worker thread. sessionId and currentExercise read from the
 * live analyser and fall back when there is none.
 */
package com.quamelia.library.vay.data.network

import ai.vay.client.AnalyserFactory
import ai.vay.client.api.Analyser
import ai.vay.client.api.Listener
import androidx.camera.core.ImageProxy
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.Executors

class VayAnalyzer {
    private var analyzer: Analyser? = null
    private val executor = Executors.newSingleThreadExecutor()
    var error: Exception? = null
        /**
         * Only failures are ever assigned here, and each one is also passed to
         * analyzerExceptionCallback.
         */
        private set(value) {
            field = value
            value?.let {
                analyzerExceptionCallback?.invoke(it)
            }
        }

    private val unsetAnalyzerId = "NOT_SET"

    var state : AnalyzerState = AnalyzerState.Closed
        /**
         * The callback fires only on a real change, so assigning the same state twice is silent.
         */
        private set(value) {
            if (field != value) {
                field = value
                analyzerStateChangeCallback?.invoke(value)
            }
        }

    val currentExercise get() = analyzer?.exercise

    val sessionId : String
        get() =
            analyzer?.sessionInformation?.sessionId ?: unsetAnalyzerId

    var analyzerExceptionCallback: ((Exception) -> Unit)? = null
    var analyzerStateChangeCallback: ((AnalyzerState) -> Unit)? = null

    /**
     * Runs on the shared worker thread and locks this instance, so close and start run one after
     * another in call order; the call returns before stop has finished.
     */
    fun close() {
        Timber.i("Closing Vay Analyzer. Current state: $state")
        executor.execute {
            synchronized(this){
                // A repeated close does nothing. Because the check runs on the worker, it sees the
                // state left by any start queued before it.
                if (state == AnalyzerState.Closed || state == AnalyzerState.Closing) return@execute

                state = AnalyzerState.Closing
                val tmpAnalyzer = analyzer
                // The field is cleared before stop, so frames arriving meanwhile find no analyser
                // and are dropped.
                analyzer = null

                try {
                    // Errors from stop are only logged, and the state still ends Closed, so a
                    // later start can go ahead.
                    tmpAnalyzer!!.stop()
                } catch (e: IOException) {
                    Timber.e(e.toString())
                } catch (e: NullPointerException) {
                    Timber.e(e.toString())
                }
                state = AnalyzerState.Closed
            }
        }
    }

    /**
     * Returns true for Closed and Closing. A start queued during Closing runs only after that
     * close task has finished.
     */
    fun isSafeToStart() = (state != AnalyzerState.Starting && state != AnalyzerState.Running)

    fun setPendingImage(
        imageProxy: ImageProxy,
        fixedImageHeight: Int,
        compressionPercentage: Int
    ) {
        if (state == AnalyzerState.Closed || state == AnalyzerState.Closing) return
        val currentAnalyzer = analyzer ?: return
        // Conversion runs on the caller's thread before the bytes are handed to the analyser's
        // queue.
        val rawByteArray = ImageConverter.getByteArrayFromImageProxy(imageProxy, fixedImageHeight, compressionPercentage)
        currentAnalyzer.enqueueInput(AnalyserFactory.createInput(rawByteArray))
    }

    enum class AnalyzerState {
        Closed,
        Closing,
        Starting,
        Running
    }

    fun start(
        exerciseKey: Long,
        listener: Listener,
        url: String?,
        token: String?,
        userId: String?
    ) {
        executor.execute {
            synchronized(this){
                // A start while one is already running is ignored.
                if (state == AnalyzerState.Starting || state == AnalyzerState.Running) return@execute
                // This throw happens inside the worker task, so the caller of start never receives
                // it.
                if (analyzer != null) throw IllegalStateException("analyzer is not null when starting")

                state = AnalyzerState.Starting

                try {
                    Timber.i("Starting Vay Analyzer")
                    analyzer = AnalyserFactory.createStreamingAnalyser(
                        url,
                        token,
                        exerciseKey,
                        listener,
                        userId ?: ""
                    )
                    state = AnalyzerState.Running
                    Timber.i("Vay Analyzer Start Complete")
                } catch (e: Exception) {
                    state = AnalyzerState.Closed
                    error = e
                    Timber.e(e.stackTraceToString())
                }
            }
        }
    }

    companion object {
        const val TAG = "VayAnalyzer"
    }
}
