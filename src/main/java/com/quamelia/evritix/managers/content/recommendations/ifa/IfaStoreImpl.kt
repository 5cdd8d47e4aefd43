/*
 * Holds one IfaState in currentIfaState, whose setter publishes each assignment to the LiveData
 * through postValueIfChanged. Inside the class, only clearValue, updateValueForGuest and
 * updateValue assign it; updateValue derives the value by scanning recommendations, and
 * ifaStateValue reads the field directly.
 */
package com.quamelia.evritix.managers.content.recommendations.ifa

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quamelia.evritix.data.TimeRangeRecommendations
import com.quamelia.evritix.util.postValueIfChanged

class IfaStoreImpl:IfaStore {
    override val ifaState: LiveData<IfaState>
        get() = _ifaState

    override val ifaStateValue: IfaState
        get() = currentIfaState

    private var currentIfaState:IfaState = IfaState.NOT_COMPLETED
        set(value) {
            field = value
            _ifaState.postValueIfChanged(field)
         }
    /**
     * The field's initial value does not run the setter, so this LiveData is seeded with the same
     * NOT_COMPLETED value here instead.
     */
    private val _ifaState:MutableLiveData<IfaState> = MutableLiveData(currentIfaState)

    override fun clearValue(){
        currentIfaState = IfaState.NOT_COMPLETED
    }

    override fun scanRecommendationsForIfaState(allRecommendations:List<TimeRangeRecommendations>):IfaState {
        val contents = TimeRangeRecommendations.collectContents(allRecommendations)
        // With no contents at all, or none where isIfa() is true, the result is COMPLETED.
        val isIfaCompleted = contents.none { it.isIfa() }
        return if(isIfaCompleted) IfaState.COMPLETED else IfaState.NOT_COMPLETED
    }

    override fun updateValueForGuest() {
        currentIfaState = IfaState.COMPLETED
    }

    override fun updateValue(allRecommendations: List<TimeRangeRecommendations>) {
        currentIfaState = scanRecommendationsForIfaState(allRecommendations)
    }

}
