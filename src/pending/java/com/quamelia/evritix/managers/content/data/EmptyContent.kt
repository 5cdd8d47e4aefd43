package com.quamelia.evritix.managers.content.data

import com.quamelia.evritix.data.JrnyContentData

/**
 * Placeholder configuration: refreshing does nothing and the content is always empty.
 */
internal object EmptyContent : TabContentConfiguration {
    override fun refreshRows() = Unit

    override val content: List<JrnyContentData>
        get() = emptyList()

    override val contentMap: Map<String, List<JrnyContentData>>
        get() = emptyMap()
}
