/*
 * Shows three rating choices (bad, good, awesome) and keeps at most one of them activated to match
 * the current UiRating. Clicks, the selectedRating setter and state restore all go through
 * updateState. It compares the new value with the stored rating, switches the activated view
 * through the overridable toSelectedState, and notifies the listener when the rating is not null.
 * Subclasses supply the three views through a BindingProvider. The rating is written into a Bundle
 * beside the superclass state so it survives recreation.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.ui.model.UiRating

/**
 * An abstract view for rating types views.
 */
abstract class AbstractRatingView<T : AbstractRatingView.RatingViewBinding>(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0, bindingCreator: BindingProvider<T>
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    protected var rating: UiRating? = null
    /**
     * Created during construction, before the buttons list and the init block, since both of them
     * read it.
     */
    protected val binding = bindingCreator.createBinding(this)

    private var selectionChangedListener: OnSelectionChangedListener? = null

    /**
     * Fixed order bad, good, awesome; toSelectedState activates the entry equal to the chosen view
     * and deactivates the others.
     */
    protected val buttons = listOf(
        binding.bad,
        binding.good,
        binding.awesome
    )
    private var allowChangeOnceSelected: Boolean = true

    init {
        configureView()
    }

    /**
     * Setting this bypasses allowChangeOnceSelected, which only locks clicks.
     */
    var selectedRating: UiRating?
        get() = rating
        set(value) {
            updateState(value)
        }

    fun allowChangeOnceSelected(allow: Boolean) {
        allowChangeOnceSelected = allow
    }

    private fun configureView() {
        // rating is still null here, so this returns at the equality check and changes nothing.
        updateState(rating)

        assignClickListener(binding.awesome, UiRating.HIGH)
        assignClickListener(binding.good, UiRating.NORMAL)
        assignClickListener(binding.bad, UiRating.LOW)
    }

    private fun assignClickListener(view: View, onSelectRating: UiRating) {
        view.onClick {
            // When change is disallowed, the first click still sets a rating and later clicks are
            // ignored.
            if (rating == null || allowChangeOnceSelected) {
                updateState(onSelectRating)
            }
        }
    }

    /**
     * Update view state.
     *
     * @param newRating new [UiRating]
     */
    protected fun updateState(newRating: UiRating?) {
        // Setting the same rating again, or null while already null, does nothing and fires no
        // callback.
        if (rating == newRating) return

        // Listeners are called inside these branches before rating is assigned, so selectedRating
        // still returns the old value during the callback; null clears all buttons without
        // notifying.
        when (newRating) {
            null -> toIdleState()
            UiRating.LOW -> toNotGreatSelectedState()
            UiRating.NORMAL -> toGoodSelectedState()
            UiRating.HIGH -> toAwesomeState()
        }

        rating = newRating
    }

    private fun toIdleState() {
        toSelectedState(null)
    }

    private fun toNotGreatSelectedState() {
        toSelectedState(binding.bad)
        selectionChangedListener?.onSelectionChanged(UiRating.LOW)
    }

    private fun toGoodSelectedState() {
        toSelectedState(binding.good)
        selectionChangedListener?.onSelectionChanged(UiRating.NORMAL)
    }

    private fun toAwesomeState() {
        toSelectedState(binding.awesome)
        selectionChangedListener?.onSelectionChanged(UiRating.HIGH)
    }

    protected open fun toSelectedState(button: View?) {
        buttons.forEach { it.isActivated = it == button }
    }

    fun setOnSelectionChangedListener(listener: OnSelectionChangedListener) {
        selectionChangedListener = listener
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable(SUPER_PARCELABLE, super.onSaveInstanceState())
            // putSerializable needs UiRating to be Serializable; a null rating is stored as null
            // and restores to the idle state.
            putSerializable(KEY_STATE, rating)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a Bundle was not written by onSaveInstanceState here, so it goes to
        // the superclass unchanged.
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }

        val superState = if (Build.VERSION.SDK_INT >= 33) {
            state.getParcelable(SUPER_PARCELABLE, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            state.getParcelable(SUPER_PARCELABLE) as? Parcelable
        }
        super.onRestoreInstanceState(superState)

        val lastRating = if (Build.VERSION.SDK_INT >= 33) {
            state.getSerializable(KEY_STATE, UiRating::class.java)
        } else {
            @Suppress("DEPRECATION")
            state.getSerializable(KEY_STATE) as? UiRating
        }

        updateState(lastRating)
    }

    open class RatingViewBinding(
        val bad: View,
        val good: View,
        val awesome: View
    )

    fun interface BindingProvider<T> {
        fun createBinding(view: ViewGroup): T
    }

    fun interface OnSelectionChangedListener {
        fun onSelectionChanged(selection: UiRating)
    }

    companion object {
        private const val SUPER_PARCELABLE = "super_parcelable"
        private const val KEY_STATE = "state"
    }
}
