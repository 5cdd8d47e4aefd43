/*
 * Lists the subtitle language choices. Each choice pairs a locale-style label with a title string
 * resource and a subtitle resource, which only OFF leaves null.
 */
package com.quamelia.evritix.managers

import androidx.annotation.StringRes
import com.quamelia.evritix.R

enum class SubtitleLanguage(val label: String, @StringRes val titleRes: Int, @StringRes val subtitleRes: Int?) {
    OFF("off", R.string.close, null),
    EN_US("en-US", R.string.language_text_english_title, R.string.language_text_english_subtitle),
    ZH_CN("zh-CN", R.string.language_text_chinesesimplified_title, R.string.language_text_chinesesimplified_subtitle);
}
