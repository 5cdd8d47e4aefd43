/*
 * Shared subtitle preference values; disableSubtitle stores SUBTITLE_OFF.
 */
@file:JvmName("VideoSubtitleManagerKt")

package com.quamelia.evritix.managers

const val SUBTITLE_ZH = "zh-CN"

const val SUBTITLE_EN = "en-US"

const val SUBTITLE_OFF = "off"
