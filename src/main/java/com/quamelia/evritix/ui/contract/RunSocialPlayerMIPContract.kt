/*
 * Pairs a player view that can finish its activity with a presenter whose only added step is
 * destroy.
 */
package com.quamelia.evritix.ui.contract

import com.quamelia.evritix.ui.presenter.BasePresenter
import com.quamelia.evritix.ui.view.BaseView

interface RunSocialPlayerMIPContract {

    interface View : BaseView {
        fun finishActivity()

        /**
         * Default body does nothing, so implementers override it only if needed.
         */
        fun updateUserInteraction() {
            // no-op
        }
    }

    interface Presenter : BasePresenter<View> {
        fun destroy()
    }
}
