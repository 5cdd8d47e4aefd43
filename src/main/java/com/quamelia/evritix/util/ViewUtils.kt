/*
 * Helpers for Android views: a show/hide password toggle, padding and dp-based margin changes,
 * window height, hiding views, filling an app bar profile, two-way binding between an EditText and
 * a LiveData, and keyboard Next/Done chaining across inputs. Both password toggles follow the same
 * path: they pick an input type, a transformation and a label, then pad the input on the right by
 * the button's width through setPaddingCustom. In the LiveData bindings, the text is written back
 * only when it differs from the field, which keeps the binding from looping.
 */
package com.quamelia.evritix.util

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isGone
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.textfield.TextInputEditText
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.AppbarMenuBinding
import com.quamelia.evritix.databinding.FormFieldPasswordBinding
import com.quamelia.evritix.ui.view.components.Profile
import kotlin.reflect.KMutableProperty0

/**
 * The state is read and written through a property reference, so a click flips the backing
 * property itself. The views are looked up by id and may be missing, in which case that part of
 * the UI update is skipped. Example: false gives a masked password and the password_show label,
 * and a click sets true, giving visible text and password_hide.
 */
fun View.configureShowHideLogic(showPassword: KMutableProperty0<Boolean>) {
    this.run {
        val input = findViewById<TextInputEditText>(R.id.input)
        val button = findViewById<TextView>(R.id.button)

        // The closure reads the property on every call, so it picks up changes made elsewhere
        // since the last update.
        val showPasswordUI = {
            var inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_PASSWORD
            var trans: TransformationMethod = PasswordTransformationMethod.getInstance()
            var showHideText = R.string.password_show
            if (showPassword.get()) {
                inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                trans = HideReturnsTransformationMethod.getInstance()
                showHideText = R.string.password_hide
            }

            input?.let {
                it.inputType = inputType
                it.transformationMethod = trans
            }

            button?.apply {
                setText(showHideText)
                // Wait for layout so the button width is known before padding the input
                post {
                    input?.apply {
                        // The right padding equals the button's width so the text does not run
                        // under the button, while the other sides keep their current padding.
                        setPaddingCustom(right = button.width)
                        // Puts the caret after the last character, or at 0 when the text is null.
                        setSelection(input.text?.length ?: 0)
                    }
                }
            }
        }

        button?.setOnClickListener {
            // The state is flipped before the redraw; without the set, showPasswordUI would draw
            // the same state again.
            showPassword.set(!showPassword.get())
            showPasswordUI()
        }

        // Applies the current state right away, before any click.
        showPasswordUI()
    }
}

/**
 * Here the state lives in `show`, and a click only calls toggleState. The field changes only when
 * `show` emits, so a toggleState that never updates `show` leaves the field as it is.
 */
fun LifecycleOwner.configureShowHideLogic(
    view: FormFieldPasswordBinding,
    show: LiveData<Boolean>,
    toggleState: () -> Unit
) {
    view.run {
        val input = view.input
        val textView = view.button

        val showPasswordUI: (Boolean) -> Unit = { showPassword ->
            var inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_PASSWORD
            var trans: TransformationMethod = PasswordTransformationMethod.getInstance()
            var showHideText = R.string.password_show
            if (showPassword) {
                inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                trans = HideReturnsTransformationMethod.getInstance()
                showHideText = R.string.password_hide
            }

            input.run {
                this.inputType = inputType
                this.transformationMethod = trans
            }

            textView.run {
                setText(showHideText)
                post {
                    input.run {
                        setPaddingCustom(right = textView.width)
                        setSelection(input.text?.length ?: 0)
                    }
                }
            }

        }

        // LiveData passes its latest value, if one is set, to a newly active observer, which sets
        // up the first state without an explicit call.
        show.observe(this@configureShowHideLogic,showPasswordUI)

        textView.setOnClickListener {
            toggleState()
        }

    }
}

/**
 * The defaults are the current padding, so only the sides that are named change. For example,
 * right = 48 leaves left, top and bottom as they are.
 */
fun View.setPaddingCustom(left: Int = paddingLeft,
                          top: Int = paddingTop,
                          right: Int = paddingRight,
                          bottom: Int = paddingBottom) = setPadding(left, top, right, bottom)

/**
 * A null argument keeps the existing margin, and any other value is treated as dp and converted to
 * pixels. The layoutParams must be MarginLayoutParams.
 */
fun View.setMargins(leftMarginDp: Int? = null,
                    topMarginDp: Int? = null,
                    rightMarginDp: Int? = null,
                    bottomMarginDp: Int? = null) {
    with(layoutParams as ViewGroup.MarginLayoutParams) {
        leftMargin = applyParam(this@setMargins, leftMarginDp, leftMargin)
        topMargin = applyParam(this@setMargins, topMarginDp, topMargin)
        rightMargin = applyParam(this@setMargins, rightMarginDp, rightMargin)
        bottomMargin = applyParam(this@setMargins, bottomMarginDp, bottomMargin)
        // Reassigning layoutParams makes the view request a layout, so the new margins take
        // effect.
        layoutParams = this
    }
}

// Converts the given dp value to px, or keeps the current margin when no value is given
private fun applyParam(v: View, dp: Int?, currentVal: Int) = dp?.let { ConversionUtil.convertDpToPixels(it.toFloat(), v.resources).toInt() } ?: currentVal

// Window height without the system bars
fun getScreenHeight(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // On API 30 and later, the bar insets are taken ignoring visibility, so hidden bars are still
    // subtracted. Example: bounds 2400, top 80 and bottom 120 give 2200.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = wm.currentWindowMetrics
        val b = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        windowMetrics.bounds.height() - b.bottom - b.top
    } else {
        DisplayMetrics().let {
            wm.defaultDisplay.getMetrics(it)
            it.heightPixels
        }
    }
}

inline fun gone(vararg view: View?) {
    view.forEach {
        // Null entries are skipped.
        it?.isGone = true
    }
}

fun AppbarMenuBinding.updateProfile(profileData: Profile?, shouldSwitchProfile: Boolean = false) {
    profileImage.setProfileIconData(profileData,shouldSwitchProfile)
    // A null profile leaves the name empty.
    profileName.text = profileData?.userName ?: ""
}

fun LifecycleOwner.connectToLiveData(editText: EditText,
                                     data: LiveData<String>,
                                     sendData: (String) -> Unit
) {
    data.observe(this) {
        // Records whether the caret was at the end before the text is replaced. Example: "abc"
        // with selectionEnd 3 becomes "abcd" with the caret at 4.
        val isAtEnd = editText.text.toString().length == editText.selectionEnd
        // When the text is equal, setText is skipped. This ends the round trip in which setText
        // fires afterTextChanged, sendData pushes the value, and the LiveData emits it again.
        if (editText.text.toString() != it) {
            editText.setText(it)
            if (isAtEnd)
                it?.let { text -> editText.setSelection(text.length) }
        }
    }

    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            sendData(s.toString())
        }
    })
}

fun LifecycleOwner.connectPasswordToLiveData(editText: EditText,
                                     data: LiveData<String>,
                                     sendData: (String) -> Unit
) {
    // Unlike connectToLiveData, this does not restore the caret after setText.
    data.observe(this) {
        if (editText.text.toString() != it) {
            editText.setText(it)
        }
    }

    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            sendData(editText.text.toString())
        }
    })
}


/**
 * Every input except the last gets Next and the last gets Done. With 3 inputs, indices 0 and 1
 * move focus forward and index 2 calls onDone. An empty list does nothing.
 */
fun setupInputsAutoFocus(inputs: List<TextInputEditText>, onDone: () -> Unit) {
    inputs.onEachIndexed { i, it ->
        val actionType =
            if (i == inputs.lastIndex)
                EditorInfo.IME_ACTION_DONE
            else
                EditorInfo.IME_ACTION_NEXT

        it.imeOptions = actionType

        it.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    // Returning false for an action that does not match this input's position lets
                    // the default editor handling run.
                    if (i < inputs.lastIndex) {
                        inputs[i + 1].requestFocus()
                        true
                    } else false
                }

                EditorInfo.IME_ACTION_DONE -> {
                    if (i == inputs.lastIndex) {
                        onDone()
                        true
                    } else false
                }

                else -> {
                    false
                }
            }
        }
    }
}
