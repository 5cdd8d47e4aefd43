/*
 * Closed set of actions the preview can take; because the class is sealed, a `when` over it can
 * cover every case without an else branch.
 */
package com.quamelia.evritix.viewmodel.preview

import com.quamelia.evritix.managers.user.AccessState
import jrny.analytics.JrnyAnalyticsConstant

sealed class PreviewActionState {
    data object Launch : PreviewActionState()
    /**
     * The only case that carries data: an access state and the analytics call-to-action source.
     */
    data class UnlockMembership(
        val accessState: AccessState,
        val source: JrnyAnalyticsConstant.CtaSource
    ) : PreviewActionState()

    data object DisabledGuest : PreviewActionState()
    data object GuestPreview : PreviewActionState()
    data object StartWorkout : PreviewActionState()

    data object BleConnection : PreviewActionState()
    data object EDU : PreviewActionState()
    data object ThirdPartyWorkout : PreviewActionState()
}
