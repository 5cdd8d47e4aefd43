/*
 * Contract for exposing an IfaState as LiveData and as a plain value, deriving it from
 * recommendations, forcing it for guests, and clearing it.
 */
package com.quamelia.evritix.managers.content.recommendations.ifa

import androidx.lifecycle.LiveData
import com.quamelia.evritix.data.TimeRangeRecommendations

interface IfaStore {
    val ifaState:LiveData<IfaState>
    val ifaStateValue:IfaState
    fun clearValue()
    fun scanRecommendationsForIfaState(allRecommendations:List<TimeRangeRecommendations>):IfaState
    fun updateValueForGuest()
    fun updateValue(allRecommendations:List<TimeRangeRecommendations>)
}
