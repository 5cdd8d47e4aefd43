package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.ui.view.modal.ErrorModalType

/**
 * onErrorModalShown defaults to null, so callers that do not need to know which error modal
 * appeared can leave it out.
 */
interface AllowedToProceedUtils {
    /**
     * Determines if the user is allowed to proceed with various activities.
     *
     * @param isStateRequiresConnection Whether the current state requires a machine connection.
     * @param content The content data.
     * @param listener Optional listener that displays the warnings.
     * @param onErrorModalShown Optional callback for when an error modal is displayed.
     * @return Whether proceeding is allowed.
     */
    fun allowedToProceed(
        isStateRequiresConnection: Boolean,
        content: JrnyContentData,
        listener: ShowWarningsListener?,
        onErrorModalShown: ((ErrorModalType) -> Unit)? = null
    ): Boolean
}
