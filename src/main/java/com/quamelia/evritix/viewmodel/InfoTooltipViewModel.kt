/*
 * Anchors a recommendation tooltip by taking a view's window coordinates and subtracting the top
 * of the visible display frame, then posts that position together with the card as LiveData.
 */
package com.quamelia.evritix.viewmodel

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.adapter.workouts.recommendations.UiRecommendationCard
import com.quamelia.evritix.managers.settings.TooltipSettingAdapter
import javax.inject.Inject

class InfoTooltipViewModel @Inject constructor(
    private val tooltipSettingAdapter: TooltipSettingAdapter
): ViewModel() {

    private val _position = MutableLiveData<Pair<Int, Int>>()
    val position: LiveData<Pair<Int, Int>> = _position
    private val _workout = MutableLiveData<UiRecommendationCard>()
    val workout: LiveData<UiRecommendationCard> = _workout

    fun initWith(activity: Activity, view: View, recommendationCard: UiRecommendationCard) {
        // The visible frame's top is the status bar inset. For example, a view at window y 300
        // with frame top 72 is posted as y 228, while x passes through unchanged.
        val r = Rect()
        val window = activity.window
        window.decorView.getWindowVisibleDisplayFrame(r)
        val statusBarHeight = r.top
        val location = IntArray(2)
        view.getLocationInWindow(location)
        _position.postValue(location[0] to location[1] - statusBarHeight)
        _workout.postValue(recommendationCard)
    }

    /**
     * Delegates to the settings adapter, which records the tooltip as closed.
     */
    fun closeTooltip() {
        tooltipSettingAdapter.closeTooltip()
    }
}
