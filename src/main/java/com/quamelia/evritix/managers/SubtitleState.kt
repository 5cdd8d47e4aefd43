/*
 * Three singleton subtitle states, so a when over them needs no else branch.
 */
package com.quamelia.evritix.managers

sealed class SubtitleState {
    data object SubtitleOff : SubtitleState()
    data object SubtitleOn : SubtitleState()
    data object SubtitleDisable : SubtitleState()
}
