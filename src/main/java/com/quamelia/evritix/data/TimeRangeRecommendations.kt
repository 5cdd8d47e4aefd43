/*
 * Groups recommendation sets by time range and flattens them into content.
 */
package com.quamelia.evritix.data

class TimeRangeRecommendations(
  val timeRange: RecommendationTimeRange,
  val recommendations: List<RecommendationSet>
) {
  companion object {
    /**
     * Takes the first content of each set and skips empty sets; null input gives an empty list,
     * e.g. sets [a,b], [] and [c] give [a,c].
     */
    fun collectContents(response: List<TimeRangeRecommendations>?): List<JrnyContentData> {
      return mutableListOf<JrnyContentData>().also { responseList ->
        response?.forEach { timeRangeRecommendations ->
          timeRangeRecommendations.recommendations.forEach { recommendationSet ->
            recommendationSet.contents.firstOrNull()?.also { content ->
              responseList.add(content)
            }
          }
        }
      }
    }
  }
}
