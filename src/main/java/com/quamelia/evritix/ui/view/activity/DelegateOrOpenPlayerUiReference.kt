/*
 * Wraps a call to the activity's delegateOrOpenPlayerUI as a no-argument function that also
 * carries reflective reference details naming that method.
 */
package com.quamelia.evritix.ui.view.activity

import kotlin.jvm.internal.FunctionReferenceImpl

private class DelegateOrOpenPlayerUiReference(private val activity: HomeActivity) :
    FunctionReferenceImpl(
        0,
        activity,
        HomeActivity::class.java,
        "delegateOrOpenPlayerUI",
        "delegateOrOpenPlayerUI()V",
        0
    ), () -> Any? {
    override fun invoke() {
        activity.delegateOrOpenPlayerUI()
    }
}
