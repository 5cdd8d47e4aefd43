/*
 * A text button whose label and start icon show a workout rating. With no rating it shows a rate
 * prompt; with a rating it shows a rated label and an icon for that level.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import com.quamelia.evritix.R
import com.quamelia.evritix.ui.model.UiRating

class RateWorkoutButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr
) {
    init {
        // Starts in the unrated state so the prompt appears before any rating is set.
        setRating(null)
    }

    fun setRating(rating: UiRating?) {
        val icon = rating.getIconForRating()

        setText(if (rating == null) R.string.rate_this_workout else R.string.workout_rated)
        // Puts the icon at the start edge; the zeros clear the other three sides.
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
    }

    @DrawableRes
    private fun UiRating?.getIconForRating(): Int {
        // Any rating value not listed falls back to the prompt icon, while the text still reads as
        // rated.
        return when (this) {
            null -> R.drawable.ic_rate_workout
            UiRating.LOW -> R.drawable.ic_workout_rated_disliked
            UiRating.NORMAL -> R.drawable.ic_workout_rated_liked
            UiRating.HIGH -> R.drawable.ic_workout_rated_awesome
            else -> R.drawable.ic_rate_workout
        }
    }
}
