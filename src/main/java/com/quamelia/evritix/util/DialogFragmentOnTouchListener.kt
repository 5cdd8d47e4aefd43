/*
 * Calls performClick on the touched view, reports activity interaction, and returns false so the
 * touch is not consumed.
 */
package com.quamelia.evritix.util

import android.view.MotionEvent
import android.view.View
import com.quamelia.evritix.ui.view.activity.BaseActivity

class DialogFragmentOnTouchListener(val baseActivity: BaseActivity?) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v?.performClick()
        baseActivity?.onInteraction()
        return false
    }
}
