/*
 * Screen states: an error with guest and link flags, the content list, or empty results by time or
 * modality.
 */
package com.quamelia.evritix.viewmodel.jfy.common

import com.quamelia.evritix.data.MipModality

sealed class JfyUiState {
    class Error(
        val error: Throwable,
        val isGuest: Boolean,
        val hasLinks: Boolean
    ): JfyUiState()
    object ContentList: JfyUiState()
    object NoContentForTime : JfyUiState()
    class NoContentForModality(val modality: MipModality): JfyUiState()
}
