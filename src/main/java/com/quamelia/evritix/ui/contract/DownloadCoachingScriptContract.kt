/*
 * Pairs a download view with a presenter that fetches a coaching script by id and workout name and
 * follows the view's pause and resume; the view hears of failure with an error code, completion,
 * cancellation or no network.
 */
package com.quamelia.evritix.ui.contract

import com.quamelia.evritix.ui.presenter.BasePresenter
import com.quamelia.evritix.ui.view.BaseView

interface DownloadCoachingScriptContract {
    interface View : BaseView {

        fun downloadsFailed(err: Throwable, errorCode: String)

        fun finishedDownloads()

        fun userCanceled()

        fun showNoNetworkState()

        /**
         * The percentage is nullable, so loading can be shown with no known progress.
         */
        fun showLoading(percentComplete: Int?)
    }

    interface Presenter : BasePresenter<View> {
        fun onViewPaused()

        fun onViewResumed()

        fun downloadCoachingScript(scriptId: String, workoutName: String)

        fun onUserCancelledDownload()

        var hasCompletedIFA: Boolean
    }
}
