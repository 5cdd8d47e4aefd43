/*
 * Timed action element whose single CurrentEventMentionAction is created with the element and
 * reused on every activation.
 */
package com.quamelia.coaching.engine.library.element

import com.quamelia.coaching.engine.library.action.CurrentEventMentionAction
import com.quamelia.coaching.engine.library.action.ExecutableAction

class CurrentEventMentionElement(offset: String = "", duration: String = "") :
    StaticActionElement(offset, duration) {

    override val action: ExecutableAction = CurrentEventMentionAction()
}
