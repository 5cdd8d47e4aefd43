/*
 * Content-update callback that ignores the state it receives and runs the wrapped action on each
 * call.
 */
package com.quamelia.evritix.ui.presenter

import com.quamelia.evritix.managers.content.common.ContentUpdateState

private class ContentAvailableCallback(
    private val doAfter: ()-> Unit
) : (ContentUpdateState) -> Unit {

    override fun invoke(state: ContentUpdateState) {
        doAfter()
    }

}
