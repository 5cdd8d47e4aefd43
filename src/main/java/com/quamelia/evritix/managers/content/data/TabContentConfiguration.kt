/*
 * Contract for a tab: flattened content, titled rows, and a rebuild call.
 */
package com.quamelia.evritix.managers.content.data

import com.quamelia.evritix.data.JrnyContentData

interface TabContentConfiguration {

    fun getContent(): List<JrnyContentData>

    fun getContentMap(): Map<String, List<JrnyContentData>>

    fun refreshRows()
}
