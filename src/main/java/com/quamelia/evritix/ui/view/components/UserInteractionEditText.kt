package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputEditText
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.util.findActivity

/**
 * Extension of [TextInputEditText] that reports text changes as user interaction to [BaseActivity].
 */
class UserInteractionEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputEditText(context, attrs) {
    /**
     * Runs on every text change, typed or set in code. Contexts that do not resolve to a
     * BaseActivity are ignored.
     */
    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        //skip user interaction tracking while unit or UI tests are running
        if (!AppApplication.isRunningUnitTest() && !AppApplication.isRunningUITest()) {
            // Inform the activity that the user has interacted with the UI
            (context.findActivity() as? BaseActivity)?.onInteraction()
        }
    }
}
