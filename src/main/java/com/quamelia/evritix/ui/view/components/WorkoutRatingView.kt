/*
 * Builds a three-choice rating control (not great, good, awesome) on top of AbstractRatingView.
 * The binding provider inflates the layout and pairs each icon with a title label. toSelectedState
 * activates the chosen icon and shows only that icon's label. The rating is saved in a Bundle next
 * to the parent's state and handed back to updateState on restore.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quamelia.evritix.databinding.ViewWorkoutRatingBinding
import com.quamelia.evritix.ui.model.UiRating

open class WorkoutRatingView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    bindingCreator: AbstractRatingView.BindingProvider<WorkoutRatingViewBinding> = RATING_VIEW_BIDING_PROVIDER
) : AbstractRatingView<WorkoutRatingView.WorkoutRatingViewBinding>(context, attrs, defStyleAttr, defStyleRes, bindingCreator) {

    // This runs during construction, after the base constructor, and casts every base button to
    // ImageView. That cast holds for the three icons this binding supplies.
    protected val iconViews: List<ImageView> = buttons.map { it as ImageView }

    // Selecting iconGood activates only it and shows goodTitle, leaving the other labels
    // INVISIBLE. A null button deactivates every icon and hides all labels.
    override fun toSelectedState(button: View?) {
        iconViews.forEach {
            it.isActivated = button == it
            updateLabel(getLabelFor(it), it.isActivated)
        }
    }

    private fun updateLabel(textView: TextView, visible: Boolean) {
        textView.visibility = if (visible) {
            View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps each label's space, so the row does not shift when
            // the selection changes.
            View.INVISIBLE
        }
    }

    // Any view that is not the first two icons maps to awesomeTitle.
    protected fun getLabelFor(view: ImageView): TextView {
        return when (view) {
            binding.iconNotGreat -> binding.notGreatTitle
            binding.iconGood -> binding.goodTitle
            else -> binding.awesomeTitle
        }
    }

    // Only the three icons go to the base binding; the titles are used only by this class.
    data class WorkoutRatingViewBinding(
        val iconNotGreat: ImageView,
        val iconGood: ImageView,
        val iconAwesome: ImageView,
        val notGreatTitle: TextView,
        val goodTitle: TextView,
        val awesomeTitle: TextView
    ) : AbstractRatingView.RatingViewBinding(iconNotGreat, iconGood, iconAwesome)

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable(SUPER_PARCELABLE, super.onSaveInstanceState())
            putSerializable(KEY_STATE, rating)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // API 33 and later use the typed getter, and older versions fall back to the
            // deprecated untyped one.
            val superState: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                state.getParcelable(SUPER_PARCELABLE, Parcelable::class.java)
            } else {
                // Silencing deprecation warning since we support older APIs
                @Suppress("DEPRECATION")
                state.getParcelable(SUPER_PARCELABLE)
            }
            super.onRestoreInstanceState(superState)
            // The result is null when the key is missing or holds another type, and that null is
            // passed on to updateState unchanged.
            val restoredState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                state.getSerializable(KEY_STATE, UiRating::class.java)
            } else {
                @Suppress("DEPRECATION")
                state.getSerializable(KEY_STATE) as? UiRating
            }
            updateState(restoredState)
        } else {
            // A state that is not a Bundle was not written by onSaveInstanceState here, so it goes
            // straight to the parent.
            super.onRestoreInstanceState(state)
        }
    }

    companion object {
        private const val SUPER_PARCELABLE = "super_parcelable"
        private const val KEY_STATE = "state"

        /**
         * The generated binding is inflated with the rating view as parent and attached to it. Its
         * six views are then copied into WorkoutRatingViewBinding, and the generated object itself
         * is not kept.
         */
        private val RATING_VIEW_BIDING_PROVIDER: AbstractRatingView.BindingProvider<WorkoutRatingViewBinding> =
            AbstractRatingView.BindingProvider { view ->
                val binding: ViewWorkoutRatingBinding =
                    ViewWorkoutRatingBinding.inflate(LayoutInflater.from(view.context), view, true)
                WorkoutRatingViewBinding(
                    binding.iconNotGreat,
                    binding.iconGood,
                    binding.iconAwesome,
                    binding.notGreatTitle,
                    binding.goodTitle,
                    binding.awesomeTitle
                )
            }
    }

}
