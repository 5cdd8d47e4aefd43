/*
 * Declares a presenter holding a CompositeDisposable, a HalManager and a mutable tachometer
 * version; unlike other contracts here, it does not extend BasePresenter.
 */
package com.quamelia.evritix.ui.contract

import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.ui.view.BaseView

import io.reactivex.disposables.CompositeDisposable

interface TachometerVersionContract {

    interface View : BaseView

    interface Presenter {
        val compositeDisposable: CompositeDisposable
        val halManager: HalManager
        var tachometerVersion: TachometerVersion
        /**
         * Default body returns the current tachometerVersion as is.
         */
        fun getTachometerVersionOrDefault(): TachometerVersion = tachometerVersion
    }
}
