/*
 * Drives a coaching-script download for one view and relays its progress. downloadCoachingScript
 * subscribes to the engine's download stream, reports progress analytics and pushes every state
 * into a BehaviorSubject. The view only sees those states between onViewResumed and onViewPaused,
 * when a second subscription feeds them to handleDownloadStatus. Because the subject keeps its
 * latest value, a view that resumes mid-download gets the current state at once. Progress is
 * rescaled against the engine's download threshold, and passing that threshold tells the view the
 * download is finished, once per run, even while the engine keeps downloading.
 */
package com.quamelia.evritix.ui.presenter

import android.content.Context
import androidx.annotation.VisibleForTesting

import com.quamelia.evritix.analytics.util.tracker.ProgressBarEventTracker
import com.quamelia.evritix.data.CoachingScriptDownloadState
import com.quamelia.evritix.data.SupportErrorData
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.coachingengine.CoachingEngine
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.ui.contract.DownloadCoachingScriptContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.tracker.JrnyEventTracker

import timber.log.Timber

class DownloadCoachingScriptPresenter(
    private val networkStateManager: NetworkStateManager,
    private val coachingEngine: CoachingEngine,
    val context: Context,
    private val interactionListenerManager: InteractionListenerManager,
    private val progressBarEventTracker: ProgressBarEventTracker,
    private val jrnyEventTracker: JrnyEventTracker,
    private val settingsManager: SettingsManager,
    private val appConfigStorage: AppConfigStorage
) : DownloadCoachingScriptContract.Presenter {

    var view: DownloadCoachingScriptContract.View? = null
    private var downloadFilesDisposable: Disposable? = null
    /**
     * Starts at NotDownloading, which handleDownloadStatus ignores, so a view that resumes before
     * any download sees nothing.
     */
    private val statusSubject: BehaviorSubject<CoachingScriptDownloadState> = BehaviorSubject.createDefault(CoachingScriptDownloadState.NotDownloading)
    private var reportStatusDisposable: Disposable? =  null
    /**
     * Set once the threshold is passed so that later progress events don't repeat
     * finishedDownloads and progressCompleted; reset at the start of each download.
     */
    private var forcedCompletionDone: Boolean = false
    override var hasCompletedIFA: Boolean = false


    override fun attachView(view: DownloadCoachingScriptContract.View) {
        this.view = view
        configureUserInteractionListener(view, interactionListenerManager)
    }

    override fun detachView(view: DownloadCoachingScriptContract.View) {
        this.view = null
        // Disposing stops the download subscription, and its doFinally then clears the field as
        // well.
        downloadFilesDisposable?.dispose()
        downloadFilesDisposable = null
    }

    override fun downloadCoachingScript(scriptId: String, workoutName: String) {
        if (!networkStateManager.isInternetAvailable) {
            view?.showNoNetworkState()
            return
        }

        // When the engine can already coach, the view is told the download finished without a
        // download call or any status emission.
        if (coachingEngine.isReadyToCoach()) {
            Timber.d("Coaching engine is already ready to coach, no need to download script")
            forcedOnDownloadComplete()
            return
        }

        // A repeated call cancels the running subscription before starting a new one.
        downloadFilesDisposable?.dispose()
        forcedCompletionDone = false
        // Resetting the subject keeps a resumed view from replaying the Complete or Error of an
        // earlier run.
        statusSubject.onNext(CoachingScriptDownloadState.NotDownloading)
        downloadFilesDisposable = coachingEngine.downloadCoachingScript(scriptId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                progressBarEventTracker.progressStarted(JrnyAnalyticsConstant.ProgressBarDownloadContent.WORKOUT, workoutName)
            }
            .doFinally {
                downloadFilesDisposable = null
            }
            .subscribeBy(
                onNext = {
                    when (it) {
                        is CoachingScriptDownloadState.DownloadingComplete -> {
                            progressBarEventTracker.progressCompleted()
                            Timber.d("DownloadCoachingScript downloading complete")
                        }
                        is CoachingScriptDownloadState.Error -> {
                            // An Error state from the engine saves DOWNLOAD_ERROR_CODE for
                            // support. A terminating stream error, handled in onError below, saves
                            // the ZEROT code instead and is turned into an Error state. The view
                            // is therefore told about both in the same way.
                            progressBarEventTracker.progressCancelled()
                            saveFailedDownloadsErrorForSupport(DOWNLOAD_ERROR_CODE)
                            Timber.e("DownloadCoachingScript downloading error: " + it.error)
                        }
                        else -> Unit
                    }

                    statusSubject.onNext(it)
                },
                onError = {
                    progressBarEventTracker.progressCancelled()
                    Timber.e("ViState downloadContent: $it")
                    val errorCode = JrnyAnalyticsConstant.ClientSideErrorCode.ZEROT.value
                    saveFailedDownloadsErrorForSupport(errorCode)
                    statusSubject.onNext(CoachingScriptDownloadState.Error(it))
                }
            )
    }

    override fun onUserCancelledDownload() {
        coachingEngine.clear()
        progressBarEventTracker.progressCancelled()
    }

    override fun onViewResumed() {
        // Each resume makes a new subscription, and the BehaviorSubject replays the latest state
        // immediately, so the view catches up on anything emitted while it was paused.
        reportStatusDisposable = statusSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    handleDownloadStatus(it)
                }
            )
    }

    @VisibleForTesting
    internal fun handleDownloadStatus(status: CoachingScriptDownloadState) {
        when (status) {
            is CoachingScriptDownloadState.Downloading -> {
                updateDownloadProgress(status.percentComplete, coachingEngine.getDownloadThreshold())
            }

            is CoachingScriptDownloadState.DownloadingComplete -> {
                view?.finishedDownloads()
            }

            is CoachingScriptDownloadState.Error -> {
                // The view always receives DOWNLOAD_ERROR_CODE here, whichever code was saved for
                // support.
                view?.downloadsFailed(status.error, DOWNLOAD_ERROR_CODE)
            }
            else -> Unit
        }
    }

    override fun onViewPaused() {
        reportStatusDisposable?.dispose()
    }

    private fun updateDownloadProgress(percentComplete: Int, downloadThreshold: Int) {
        // A threshold below 100 counts as a full bar. With threshold 80, 40% shows as 50 and
        // anything at or above 80 is capped at 100. A threshold of 100 or more passes the raw
        // percentage through.
        val displayPercentage = if(downloadThreshold < 100) {
            val percentage = (percentComplete.toFloat() / downloadThreshold) * 100.0f
            when {
                percentage >= 100.0f -> 100
                else -> percentage.toInt()
            }
        } else{
            percentComplete
        }
        view?.showLoading(displayPercentage)
        progressBarEventTracker.progressUpdated(displayPercentage)
        Timber.d("Vi Scripts downloaded: $percentComplete% display:$displayPercentage%")
        // The comparison is strictly greater. With threshold 80, 80% only shows 100, while 81%
        // triggers the forced completion.
        if (percentComplete > downloadThreshold && !forcedCompletionDone) {
            forcedCompletionDone = true
            forcedOnDownloadComplete()
        }
    }

    private fun saveFailedDownloadsErrorForSupport(errorCode: String) {
        val supportError = SupportErrorData(errorCode)
        settingsManager.deviceSettings.saveMostRecentSupportError(supportError)
    }

    /**
     * Forces the download to complete as far as the UI is concerned.
     */
    private fun forcedOnDownloadComplete() {
        view?.finishedDownloads()
        progressBarEventTracker.progressCompleted()
    }

    companion object {
        private const val DOWNLOAD_ERROR_CODE = "XX"
    }
}
