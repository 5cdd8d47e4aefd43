/*
 * Video preview request: index into the program ids list, plus the analytics screen.
 */
package com.quamelia.evritix.viewmodel.channel

import com.quamelia.evritix.managers.LegacyAnalyticsMgr

sealed class PreviewModalInfo {
    class VideoModal(
        val index: Int,
        val programsIds: List<String>,
        val screen: LegacyAnalyticsMgr.Screen
    ) : PreviewModalInfo()
}
