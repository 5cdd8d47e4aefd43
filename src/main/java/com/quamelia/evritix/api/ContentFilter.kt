/*
 * Adapts content filtering into a function over content lists.
 */
package com.quamelia.evritix.api

import com.quamelia.evritix.data.JrnyContentData

@Suppress("KDocMissingDocumentation")
class ContentFilter(
    private val wrapper: EinsteinApiWrapper
) : (List<JrnyContentData>) -> List<JrnyContentData> {
    override fun invoke(content: List<JrnyContentData>): List<JrnyContentData> {
        // The result is whatever the wrapper returns, unchanged.
        return wrapper.filterContent(content)
    }

}
