/*
 * Presenter contract: views of type V attach and detach, and errors are logged through Timber.
 */
package com.quamelia.evritix.ui.presenter

import com.quamelia.evritix.ui.view.BaseView
import timber.log.Timber

interface BasePresenter<in V : BaseView> : UserInteractionConfigurator {
    fun attachView(view: V)
    fun detachView(view: V)

    fun logError(exception: Throwable, message: String? = null) {
        Timber.e(exception, message)
    }
}
