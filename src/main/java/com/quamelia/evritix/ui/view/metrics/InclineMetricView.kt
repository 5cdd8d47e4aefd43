/*
 * Shows the incline value and an optional auto incline badge. The constructor inflates the
 * floating or regular layout and looks up four views. subscribeMetricParametersProvider observes
 * two streams. displayIncline sets the number and its colour. toggleAutoIncline shows or hides the
 * badge and recolours it. The two streams share only the views; shownDecimal belongs to the
 * incline display alone.
 */
package com.quamelia.evritix.ui.view.metrics

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quamelia.evritix.R
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.metrics.InclineMetricParamsProvider

class InclineMetricView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    attrsResId: Int = 0,
    defStyleRes: Int = 0,
    isFloating: Boolean = false
) : BaseMetricView<InclineMetricParamsProvider>(context, attrs, attrsResId, defStyleRes) {
    private var value: TextView
    private var label: TextView
    /**
     * This view and the badge text are nullable because the inflated layout may not contain them.
     * Every use goes through a safe call.
     */
    private val autoInclineLabel: View?
    private val autoInclineLabelText: TextView?
    private var shownDecimal = false

    init {
        inflate(
            context,
            if(isFloating) R.layout.metric_incline_floating else R.layout.metric_incline,
            this
        )
        autoInclineLabel = findViewById(R.id.auto_incline_label)
        autoInclineLabelText = findViewById(R.id.auto_incline_label_text)
        value = findViewById(R.id.value)
        label = findViewById(R.id.label)
    }

    override fun subscribeMetricParametersProvider(metricParametersProvider: InclineMetricParamsProvider) {
        metricParametersProvider.displayIncline.observe(this) {
            // Once any value has a fractional part between 0.1 and 0.9, shownDecimal stays true
            // for the life of the view. For example, 2.5 gives a remainder of 0.5 and switches on
            // one decimal, so a later 3.0 shows as "3.0". A first value of 2.95 gives 0.95, so it
            // prints "3". Negative values give a negative remainder and never switch the flag on.
            if (!shownDecimal && (it.displayDouble % 1) in 0.1..0.9) {
                shownDecimal = true
            }

            val string = when (shownDecimal) {
                true -> "%.1f"
                else -> "%.0f"
            }

            value.text = String.format(string, it.displayDouble)
            // A target value turns both the number and its label bright green. Any other value
            // resets both to white.
            if (it.isTargetValue) {
                val color = ContextCompat.getColor(context, R.color.green_bright)
                value.setTextColor(color)
                label.setTextColor(color)
            } else {
                val color = ContextCompat.getColor(context, R.color.white)
                value.setTextColor(color)
                label.setTextColor(color)
            }
        }

        metricParametersProvider.toggleAutoIncline.observe(this) {
            // A null value hides the badge. true or false shows it, coloured for the enabled or
            // disabled state.
            if (it != null) {
                autoInclineLabel?.show()
                onInclineMetricClicked(it)
            } else {
                autoInclineLabel?.hide()
            }
        }
    }

    /**
     * Recolours the badge background and its text together so they keep their contrast. Enabled is
     * green with background-coloured text; disabled is charcoal gray with white text.
     */
    private fun onInclineMetricClicked(enable: Boolean) {
        changeAutoInclineLabelColor(enable)
        changeAutoInclineTextColor(enable)
    }

    private fun changeAutoInclineLabelColor(enable: Boolean) {
        val color = if (enable) {
            ContextCompat.getColor(context, R.color.green)
        } else {
            ContextCompat.getColor(context, R.color.charcoal_gray)
        }
        autoInclineLabel?.setBackgroundColor(color)
    }

    private fun changeAutoInclineTextColor(enable: Boolean) {
        val color = if (enable) {
            ContextCompat.getColor(context, R.color.background)
        } else {
            ContextCompat.getColor(context, R.color.white)
        }
        autoInclineLabelText?.setTextColor(color)
    }
}
