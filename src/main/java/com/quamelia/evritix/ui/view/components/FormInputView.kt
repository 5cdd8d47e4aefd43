/*
 * Combines a label, a TextInputLayout and its input field into one form field. configure sets the
 * label, hint, input type and tag in one call, and setError and setSuffixText adjust the layout
 * afterwards. The view writes these values, plus the child IDs, into its own Bundle and reads them
 * back on restore, so the children need no saved state of their own.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout
import com.quamelia.evritix.databinding.FormFieldBinding
import com.quamelia.evritix.util.binding.getInflater

/**
 * Convenience view to combine [UserInteractionEditText] and [TextInputLayout] into a single view.
 *
 * This view saves and restores its own instance state, including its children's state.
 *
 * Remarks:
 * The IDs of the child views are replaced with [View.generateViewId] values.
 */
class FormInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the field layout and attaches it to this view at construction, so input and
     * inputLayout are usable right away.
     */
    private val binding: FormFieldBinding = FormFieldBinding.inflate(this.getInflater(), this, true)

    val input = binding.input
    val inputLayout = binding.inputLayout

    init {
        // Fresh IDs keep several instances in one hierarchy from sharing child IDs, which the
        // framework uses as keys for view state.
        binding.input.id = generateViewId()
        binding.inputLayout.id = generateViewId()
    }

    fun configure(labelText: String, hint: String, tag: String, inputType: Int) {
        binding.label.text = labelText
        binding.inputLayout.hint = hint
        binding.input.setInputType(inputType)
        // The hint is set on both the layout and the field itself.
        binding.input.hint = hint
        binding.input.tag = tag
    }

    fun setSuffixText(text: String) {
        binding.inputLayout.suffixText = text
    }

    /**
     * Don't call [onSaveInstanceState] on any child views!
     */
    override fun onSaveInstanceState(): Parcelable = Bundle().apply {
        // The parent's state is nested under its own key, so restore can hand it back unchanged.
        putParcelable(SUPER_PARCELABLE, super.onSaveInstanceState())
        putString(LABEL, binding.label.text.toString())
        putString(VALUE, binding.input.text?.toString())
        putString(ERROR, binding.inputLayout.error?.toString())
        putString(TAG, binding.input.tag?.toString())
        putString(HINT, binding.inputLayout.hint?.toString())
        putInt(INPUT_TYPE, binding.input.inputType)
        // Child IDs are stored because init gives every new instance new IDs; restore puts the
        // saved ones back.
        putInt(INPUT_ID, binding.input.id)
        putInt(INPUT_LAYOUT_ID, binding.inputLayout.id)
    }

    /**
     * Don't call [onRestoreInstanceState] on any child views!
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundle = state as? Bundle

        // Any state that is not a Bundle goes to the superclass as is, and the fields stay
        // untouched.
        if (bundle == null) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(bundle.getParcelable(SUPER_PARCELABLE))

        val label = bundle.getString(LABEL)
        val value = bundle.getString(VALUE)
        val error = bundle.getString(ERROR)
        val hint = bundle.getString(HINT)
        val tag = bundle.getString(TAG)
        // getInt yields 0 for an absent key, so a Bundle without these entries sets the input type
        // and both IDs to 0.
        val inputType = bundle.getInt(INPUT_TYPE)
        val inputId = bundle.getInt(INPUT_ID)
        val inputLayoutId = bundle.getInt(INPUT_LAYOUT_ID)

        binding.label.text = label
        // A missing value restores as empty text.
        binding.input.setText(value ?: "")
        binding.inputLayout.error = error
        binding.inputLayout.hint = hint
        binding.input.tag = tag
        binding.input.setInputType(inputType)
        binding.input.id = inputId
        binding.inputLayout.id = inputLayoutId
    }

    /**
     * Returns an empty string rather than null when the field has no text.
     */
    fun getText() = binding.input.text?.toString() ?: ""

    /**
     * Clicking the error text runs onClick; with no onClick, the click does nothing.
     */
    fun setError(error: String?, onClick: (() -> Unit)? = null) {
        binding.inputLayout.error = error
        // Add link click listener
        binding.inputLayout.findViewById<TextView>(R.id.textinput_error)
            .setOnClickListener { onClick?.invoke() }
    }

    /**
     * Same as the String overload, but takes spanned text, so the error can carry styling such as
     * a link.
     */
    fun setError(error: SpannableStringBuilder?, onClick: (() -> Unit)? = null) {
        binding.inputLayout.error = error
        binding.inputLayout.findViewById<TextView>(R.id.textinput_error)
            .setOnClickListener { onClick?.invoke() }
    }

    fun focus() {
        binding.input.requestFocus()
    }

    companion object {
        private const val SUPER_PARCELABLE = "FormInput.super_parcelable"
        private const val LABEL = "FormInput.label"
        private const val VALUE = "FormInput.value"
        private const val ERROR = "FormInput.error"
        private const val HINT = "FormInput.hint"
        private const val TAG = "FormInput.tag"
        private const val INPUT_TYPE = "FormInput.inputType"
        private const val INPUT_ID = "FormInput.inputId"
        private const val INPUT_LAYOUT_ID = "FormInput.inputLayoutId"
    }
}
