/*
 * Action that asks the presenter to show the EULA or the lock screen.
 */
package com.quamelia.evritix.ui.presenter

internal class PromoCodeEulaAction(
    private val presenter: HomePresenter
) : () -> Unit {

    override fun invoke() {
        presenter.requestEulaOrLockScreen()
    }

}
