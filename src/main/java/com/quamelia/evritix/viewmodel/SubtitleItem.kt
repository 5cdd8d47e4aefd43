/*
 * Models subtitle picker entries: an off choice plus English and Chinese entries carrying their
 * track, each with a mutable selected flag.
 */
package com.quamelia.evritix.viewmodel

import com.quamelia.evritix.managers.SubtitleLanguage
import com.quamelia.evritix.managers.SubtitleTrack

sealed class SubtitleItem(
    open var selected: Boolean,
    val subtitleLanguage: SubtitleLanguage
) {
    /**
     * Unlike the track entries, Off has no default for selected.
     */
    data class Off(override var selected: Boolean) : SubtitleItem(selected, SubtitleLanguage.OFF)
    data class En(override var selected: Boolean = false, val track: SubtitleTrack) :
        SubtitleItem(selected, SubtitleLanguage.EN_US)

    data class Zh(override var selected: Boolean = false, val track: SubtitleTrack) :
        SubtitleItem(selected, SubtitleLanguage.ZH_CN)
}
