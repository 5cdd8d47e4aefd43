/*
 * Wraps a fixed content list as a tab configuration: the list is returned as given, and the row
 * map starts empty and stays empty because refreshRows, run once from init, changes nothing.
 */
package com.quamelia.evritix.managers.content.data.configurator

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.managers.content.data.TabContentConfiguration

class JFYTabContentConfiguration(
    private val content: List<JrnyContentData>
) : TabContentConfiguration {

    private var contentMap: Map<String, List<JrnyContentData>> = emptyMap()

    override fun getContent(): List<JrnyContentData> = content

    override fun getContentMap(): Map<String, List<JrnyContentData>> = contentMap

    init {
        refreshRows()
    }

    override fun refreshRows() {
        // Rows are intentionally not refreshed for this configuration
    }
}
