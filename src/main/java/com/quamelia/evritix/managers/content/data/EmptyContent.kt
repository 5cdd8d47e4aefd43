/*
 * A configuration whose refresh does nothing and which always returns no content and no rows.
 */
package com.quamelia.evritix.managers.content.data

import com.quamelia.evritix.data.JrnyContentData

internal object EmptyContent : TabContentConfiguration {
    override fun refreshRows() = Unit

    override fun getContent(): List<JrnyContentData> = emptyList()

    override fun getContentMap(): Map<String, List<JrnyContentData>> = emptyMap()
}
