package com.quamelia.evritix.ui.view.activity

import android.view.View
import androidx.databinding.BindingAdapter
import com.quamelia.evritix.extensions.animateAlpha
import com.quamelia.evritix.extensions.isVisible
import com.quamelia.evritix.util.AnimationCompleteListener

@BindingAdapter("fadeVisible")
fun setFadeVisible(view: View, visible: Boolean) {
    // Skips when isVisible already matches, so a repeated binding does not restart a fade.
    if (view.isVisible == visible) {
        return
    }

    // First binding sets visibility without animation
    if (null == view.tag) {
        view.tag = true
        view.visibility = if (visible) View.VISIBLE else View.GONE
    } else {
        // Any running fade is cancelled so opposite fades cannot finish out of order.
        view.animate().cancel()
        if (visible) {
            view.visibility = View.VISIBLE
            view.alpha = 0f
            view.animateAlpha(1.0f, 500, AnimationCompleteListener {
                view.alpha = 1f
            })
        } else {
            view.animateAlpha(0f, 500, AnimationCompleteListener {
                // Alpha is restored to 1 after hiding, so a later show without a fade is fully
                // opaque.
                view.alpha = 1f
                view.visibility = View.GONE
            })
        }
    }
}
