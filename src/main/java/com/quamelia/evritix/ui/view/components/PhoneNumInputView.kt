/*
 * Builds a form field from a label, a Material TextInputLayout and an edit text, all inflated from
 * a binding into this FrameLayout. Callers set it up through configure and the prefix and suffix
 * setters, read the text with getText and show errors with setError. Its saved state is a Bundle
 * that keeps the parent's state under its own key, along with the label, value, error, tag, hint,
 * input type and both view ids. Restoring reads the same keys back and writes them into the same
 * views.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout
import com.quamelia.evritix.databinding.FormFieldPhonenumBinding
import com.quamelia.evritix.util.binding.inflater

class PhoneNumInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflation attaches the layout as children of this view. The property initializers below read
     * the binding, so inflation happens during construction.
     */
    private val binding: FormFieldPhonenumBinding by lazy(LazyThreadSafetyMode.NONE) {
        FormFieldPhonenumBinding.inflate(inflater, this, true)
    }

    val label: TextView = binding.label
    val input: UserInteractionEditText = binding.input
    val inputLayout: TextInputLayout = binding.inputLayout

    init {
        // Each instance gets fresh ids for the input and its layout so they differ between
        // instances. A restore later overwrites them with the saved ids.
        binding.input.id = View.generateViewId()
        binding.inputLayout.id = View.generateViewId()
    }

    /**
     * The hint is set on both the layout and the edit text. The tag goes on the input and is saved
     * with the state.
     */
    fun configure(
        labelText: String,
        hint: String,
        tag: String,
        inputType: Int
    ) {
        binding.label.text = labelText
        binding.inputLayout.hint = hint
        binding.input.inputType = inputType
        binding.input.hint = hint
        binding.input.tag = tag
    }

    /**
     * The prefix text of the input
     */
    fun setPrefixText(text: String): Boolean {
        binding.inputLayout.prefixText = text
        // Turning off the expanded hint keeps the hint collapsed while the prefix is shown. The
        // method returns whether the post was queued.
        binding.inputLayout.isExpandedHintEnabled = false
        // center the prefix view vertically once the layout has created it
        return binding.inputLayout.post {
            // This looks up the prefix view through the Material library's internal id. If the
            // view is not found, nothing is changed.
            val prefixTextView = binding.inputLayout
                .findViewById<TextView>(R.id.textinput_prefix_text)

            prefixTextView?.apply {
                gravity = Gravity.CENTER_VERTICAL
                (layoutParams as? LinearLayout.LayoutParams)?.gravity = Gravity.CENTER_VERTICAL
            }
        }
    }

    fun setSuffixText(text: String) {
        binding.inputLayout.suffixText = text
    }

    override fun onSaveInstanceState(): Parcelable {
        // begin boilerplate code so parent classes can save state
        val bundle = Bundle()
        // The parent's state is nested under its own key so that restore can pass exactly that
        // state back to super.
        bundle.putParcelable(SUPER_PARCELABLE, super.onSaveInstanceState())

        bundle.putString(LABEL, binding.label.text.toString())
        // A null text is stored as null; restore turns it into an empty string.
        bundle.putString(VALUE, binding.input.text?.toString())
        bundle.putString(ERROR, binding.inputLayout.error?.toString())
        bundle.putString(TAG, binding.input.tag?.toString())
        bundle.putString(HINT, binding.inputLayout.hint?.toString())
        bundle.putInt(INPUT_TYPE, binding.input.inputType)
        // The ids are saved so a restore puts back the same ids rather than the ones generated at
        // construction.
        bundle.putInt(INPUT_ID, binding.input.id)
        bundle.putInt(INPUT_LAYOUT_ID, binding.inputLayout.id)


        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not a Bundle goes to super unchanged.
        val savedState = state as? Bundle

        // begin boilerplate code that allows parent classes to save state
        if (savedState == null) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(savedState.getParcelable(SUPER_PARCELABLE))

        val label = savedState.getString(LABEL)
        val value = savedState.getString(VALUE)
        val error = savedState.getString(ERROR)
        val hint = savedState.getString(HINT)
        val tag = savedState.getString(TAG)
        // getInt returns 0 for a missing key, so an absent type or id would be restored as 0.
        val inputType = savedState.getInt(INPUT_TYPE)
        val input = savedState.getInt(INPUT_ID)
        val inputLayout = savedState.getInt(INPUT_LAYOUT_ID)

        binding.label.text = label
        binding.input.setText(value.orEmpty())
        binding.inputLayout.error = error
        binding.inputLayout.hint = hint
        binding.input.tag = tag
        binding.input.inputType = inputType
        // This replaces the id generated in init with the saved one.
        binding.input.id = input
        binding.inputLayout.id = inputLayout
    }

    fun getText(): String {
        // Returns "" when the edit text has no text.
        return binding.input.text?.toString().orEmpty()
    }

    fun setError(error: String?, onClick: (() -> Unit)? = null) {
        binding.inputLayout.error = error
        // The error view is looked up after the error is set. Its click runs onClick when given
        // and does nothing otherwise.
        binding.inputLayout.findViewById<TextView>(R.id.textinput_error).setOnClickListener {
            onClick?.invoke()
        }
    }

    /**
     * This overload takes styled error text; its click handling is the same as above.
     */
    fun setError(error: SpannableStringBuilder?, onClick: (() -> Unit)? = null) {
        binding.inputLayout.error = error
        binding.inputLayout.findViewById<TextView>(R.id.textinput_error).setOnClickListener {
            onClick?.invoke()
        }
    }

    fun focus() {
        binding.input.requestFocus()
    }

    companion object {
        private const val LABEL = "FormInput.label"
        private const val VALUE = "FormInput.value"
        private const val ERROR = "FormInput.error"
        private const val TAG = "FormInput.tag"
        private const val HINT = "FormInput.hint"
        private const val INPUT_TYPE = "FormInput.inputType"
        private const val INPUT_ID = "FormInput.inputId"
        private const val INPUT_LAYOUT_ID = "FormInput.inputLayoutId"
        private const val MAX_LENGTH = "FormInput.maxlength"

        private const val SUPER_PARCELABLE = "FormInput.super_parcelable"
    }
}
