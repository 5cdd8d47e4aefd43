/*
 * Behaves exactly like PromoCodeEulaAction and requests the EULA or the lock screen.
 */
package com.quamelia.evritix.ui.presenter

internal class PromoCodeEulaAlternateAction(
    private val presenter: HomePresenter
) : () -> Unit {

    override fun invoke() {
        presenter.requestEulaOrLockScreen()
    }

}
