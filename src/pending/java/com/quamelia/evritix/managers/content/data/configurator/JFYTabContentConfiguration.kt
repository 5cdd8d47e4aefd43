package com.quamelia.evritix.managers.content.data.configurator

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.managers.content.data.TabContentConfiguration

/**
 * Holds no rows: refreshRows does nothing, so contentMap stays an empty map.
 */
class JFYTabContentConfiguration(
    override val content: List<JrnyContentData>
) : TabContentConfiguration {

    override var contentMap: Map<String, List<JrnyContentData>> = emptyMap()
        private set

    init {
        refreshRows()
    }

    override fun refreshRows() {
        // Rows are intentionally not refreshed for this configuration
    }
}
