/*
 * EULA click and dismiss callbacks; each defaults to a no-op.
 */
package com.quamelia.evritix.ui.view.fragments

interface EulaAcceptanceClickListener {
    fun eulaAcceptClicked(): Unit = Unit
    fun eulaDeclineClicked(): Unit = Unit

    fun eulaAcceptanceSpannableTextClicked(): Unit = Unit
    fun eulaAcceptanceDismissed() = Unit
}
