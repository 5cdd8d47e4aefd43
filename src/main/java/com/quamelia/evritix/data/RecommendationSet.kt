/*
 * Groups a description, an optional category and a list of content items.
 */
package com.quamelia.evritix.data

data class RecommendationSet(val description: String,
                             val category: String?,
                             val contents: List<JrnyContentData>)
