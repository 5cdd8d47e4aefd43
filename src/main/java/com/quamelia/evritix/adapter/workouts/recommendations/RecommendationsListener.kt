/*
 * Adds an info-row callback to the card listener, receiving the tapped root view and card.
 */
package com.quamelia.evritix.adapter.workouts.recommendations

import android.view.View
import com.quamelia.evritix.adapter.workouts.WorkoutCardListener

interface RecommendationsListener : WorkoutCardListener<UiRecommendationCard> {
  fun onInfoItemSelected(item: View, workout: UiRecommendationCard)
}
