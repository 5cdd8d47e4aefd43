/*
 * A default method that hands a view's interactedWith source to the interaction manager. Nothing
 * is registered when the view or its interactedWith is null, and a null view is the default.
 */
package com.quamelia.evritix.ui.presenter

import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.ui.view.BaseView

interface UserInteractionConfigurator {
    fun configureUserInteractionListener(
        baseView: BaseView? = null,
        interactionListenerManager: InteractionListenerManager
    ) {
        baseView?.interactedWith?.let {
            interactionListenerManager.setUpInteractionObservable(it)
        }
    }
}
