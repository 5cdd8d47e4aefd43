/*
 * Intensity version of the rating view: it gives the base class a provider that inflates the
 * animated intensity layout into the parent and exposes three of its titles as the rating labels.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.quamelia.evritix.databinding.ViewIntensityRatingAnimatedBinding

open class IntensityRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AbstractRatingView<IntensityRatingView.IntensityRatingViewBinding>(
    context,
    attrs,
    defStyleAttr,
    defStyleRes,
    RATING_VIEW_BIDING_PROVIDER
) {

    /**
     * Adds no behavior of its own and only supplies the three labels to the base binding type.
     */
    open class IntensityRatingViewBinding(
        tooEasy: TextView,
        justRight: TextView,
        tooHard: TextView,
    ) : RatingViewBinding(
        tooEasy,
        justRight,
        tooHard,
    )

    companion object {
        private val RATING_VIEW_BIDING_PROVIDER: BindingProvider<IntensityRatingViewBinding> =
            BindingProvider { parent ->
                ViewIntensityRatingAnimatedBinding.inflate(LayoutInflater.from(parent.context), parent, true)
                    .run {
                        // Order matters here: notGreatTitle, goodTitle and awesomeTitle fill the
                        // tooEasy, justRight and tooHard slots in that order.
                        IntensityRatingViewBinding(
                            notGreatTitle,
                            goodTitle,
                            awesomeTitle,
                        )
                    }
            }
    }
}
