/*
 * Pairs the app's entry screen with its presenter, which applies a local Firebase config from
 * launch extras, tracks an EntryPresenter.EntryState, starts the app, stores a wired product id,
 * clears guest mode and inherits GenericErrorUtil. The View combines BaseView, BaseNavigateView
 * and BaseActivityView and reports a loaded config, config errors, missing network or Wi-Fi, USB
 * and guest-mode failures.
 */
package com.quamelia.evritix.ui.contract

import android.os.Bundle

import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.presenter.BasePresenter
import com.quamelia.evritix.ui.presenter.EntryPresenter
import com.quamelia.evritix.ui.view.BaseActivityView
import com.quamelia.evritix.ui.view.BaseNavigateView
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.util.errors.GenericErrorUtil

interface EntryContract {
    interface Presenter : BasePresenter<View>, GenericErrorUtil {

        fun setLocalFirebaseConfig(extras: Bundle?)

        fun updateEntryState(entryState: EntryPresenter.EntryState?)

        /**
         * The default reads AppApplication.isRunningUITest each time the argument is omitted;
         * overrides can't change this default.
         */
        fun startApp(isTesting: Boolean = AppApplication.isRunningUITest)

        fun getConnectedProductId(): String?

        fun saveWiredProductId(wiredProductId: String)

        fun clearGuestMode()
    }

    interface View : BaseView, BaseNavigateView, BaseActivityView {

        fun notifyConfigLoaded()

        fun handleAppOrRemoteConfigError(ex: Throwable)

        fun navigateToSbcNoWifi()

        /**
         * Show an error message
         * @param errorCode an optional error code, otherwise default value
         */
        fun showErrorMessage(errorCode: String = "")

        fun showUSBConnectionError()

        fun showErrorMessageGuestMode()

        /**
         * The extra message is nullable, so a no-network state can come with no added text.
         */
        fun showNoNetworkState(mipNetworkStatus: MipNetworkStatus, extraMsg: String?)
    }
}
