/*
 * Reloads the srcCompat image resource whenever the view's laid-out size differs from the last
 * recorded size, so the drawable is set again at the new size. The id is read once at
 * construction.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatImageView

class InvalidateOnResizeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var resourceId = 0
    private var lastWidth = 0
    private var lastHeight = 0

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.AppCompatImageView
        )
        // Stays 0 when srcCompat is unset, and then the listener skips the reload.
        resourceId = typedArray.getResourceId(R.styleable.AppCompatImageView_srcCompat, 0)
        typedArray.recycle()

        // Re-apply the image resource whenever the view size changes
        addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            if (lastHeight != v.height || lastWidth != v.width) {
                if (resourceId != 0)
                    setImageResource(resourceId)

                // Recorded even without a resource. Because these start at 0, the first layout
                // with a real size counts as a change.
                lastWidth = v.width
                lastHeight = v.height
            }
        }
    }
}
