/*
 * Carries a map of string analytics properties built through Builder, which copies the initial
 * properties and then adds or replaces entries.
 */
package com.quamelia.evritix.analytics.legacy

import com.quamelia.evritix.managers.LegacyAnalyticsMgr

class AnalyticsData private constructor(val properties: Map<String, String>) {

    class Builder(initialProperties: Map<String, String> = emptyMap()) {
        private val mutableProperties: MutableMap<String, String> = initialProperties.toMutableMap()

        /**
         * Later pairs overwrite existing values under the same key, including a screen name set
         * earlier.
         */
        fun properties(vararg props: Pair<String, String>) = apply {
            mutableProperties.putAll(props)
        }

        fun screen(screenName: String) = apply {
            mutableProperties[SCREEN_NAME_KEY] = screenName
        }

        /**
         * Delegates to the string overload with the screen's screenName.
         */
        fun screen(screen: LegacyAnalyticsMgr.Screen) = screen(screen.screenName)

        fun build() = AnalyticsData(mutableProperties)
    }

    companion object {
        private const val SCREEN_NAME_KEY = "nls.maxTrainer.screenName"
    }
}
