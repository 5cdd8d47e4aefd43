/*
 * Shows an incline or speed metric message as a frameless dialog anchored to the bottom of the
 * window, above the metric bar. newInstance puts the message and the metric view's width in the
 * arguments, and onCreate reads them back. Once the dialog view has a measured width,
 * calculatePositionDialog uses it to offset the window horizontally and to move the pointer
 * triangle under the metric. show starts a main-thread timer that dismisses the dialog after
 * DELAY_CLOSE_DIALOG. dismiss and any new show call cancel that pending timer first.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import com.quamelia.evritix.R
import com.quamelia.evritix.metrics.model.MetricMessage
import com.quamelia.evritix.ui.view.components.setStartMargin
import com.quamelia.evritix.ui.view.modal.DaggerModalFragment
import timber.log.Timber

/**
 * Dialog showing an incline or speed metric message above the metric bar; it closes itself after a delay.
 */
class MetricMessageDialogFragment : DaggerModalFragment() {

    /**
     * Read from the arguments in onCreate; stays null when the fragment was not built through
     * newInstance, and positioning then only logs.
     */
    private var metricMessage: MetricMessage? = null

    private lateinit var textView: TextView
    private lateinit var imageTriangle: ImageView
    private var dialogView: View? = null

    /**
     * Width of the settings button beside the metric bar, taken from the bar height dimension and
     * used only by the speed layout math.
     */
    private var widthButtonSettings: Int = 0
    private var widthTriangle: Int = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Skips dismissing when the fragment is not resumed, so a timer firing while the fragment is
     * stopped leaves the dialog as it is.
     */
    private val autoCloseCallback = Runnable {
        if (isResumed) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.MetricsMenuDialog)
        widthTriangle = resources.getDimensionPixelSize(R.dimen.width_triangle_popup)
        widthButtonSettings = resources.getDimensionPixelSize(R.dimen.metric_bar_height)
        metricMessage = arguments?.getParcelable(DATA_VIEW)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogView = inflater.inflate(R.layout.fragment_metric_message, null)
        dialogView?.let {
            textView = it.findViewById(R.id.depend_text_metric_view)
            imageTriangle = it.findViewById(R.id.image_triangle)
        }

        val heightButtonSettings = resources.getDimensionPixelSize(R.dimen.metric_bar_height)
        val paddingTop = resources.getDimensionPixelSize(R.dimen.floating_metric_message_popup_padding)
        // With bottom gravity, this bottom padding lifts the content above the metric bar, plus an
        // extra gap.
        dialogView?.setPaddingRelative(0, 0, 0, paddingTop + heightButtonSettings)

        dialog?.window?.setGravity(Gravity.BOTTOM)
        return dialogView
    }

    override fun onResume() {
        super.onResume()
        view?.apply {
            // Positioning needs the real dialog width. If the view is already laid out with no
            // layout pending, it runs now. Otherwise a one-shot listener removes itself on the
            // first layout change, so the position is computed only once.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                calculatePositionDialog(width)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        calculatePositionDialog(v.width)
                    }
                })
            }
        }
    }

    private fun calculatePositionDialog(widthDialog: Int) {
        // A missing width argument falls back to 0.
        val widthMetric = arguments?.getInt(WIDTH_METRIC_VIEW, 0) ?: 0
        val attributes = dialog?.window?.attributes
        // Incline messages align to the window's start edge and speed messages to its end edge; x
        // is measured from whichever edge the gravity names.
        when (val metricMessage = metricMessage) {
            is MetricMessage.InclineMetricMessage -> {
                if (attributes != null) {
                    attributes.x = getPaddingForInclineMessage(widthMetric, widthDialog)
                    setStartMargin(imageTriangle, getMarginTriangleForIncline(widthMetric, widthDialog))
                    attributes.gravity = Gravity.START or Gravity.BOTTOM
                }
            }
            is MetricMessage.SpeedMetricMessage -> {
                if (attributes != null) {
                    attributes.x = getPaddingForSpeedMessage(widthMetric, widthDialog)
                    setStartMargin(imageTriangle, getMarginTriangleForSpeed(widthMetric, widthDialog))
                    attributes.gravity = Gravity.END or Gravity.BOTTOM
                }
            }
            else -> Timber.d("EmptyMetricMessage: $metricMessage")
        }
        // The changed attributes are assigned back so the window applies the new x offset and
        // gravity.
        dialog?.window?.attributes = attributes
    }

    /**
     * Example: dialog 300, metric 100, button 60, triangle 20. Since 300 >= 160, the margin is
     * 300-60-50-10 = 180. That puts the triangle's centre 110 from the dialog's end, which is the
     * button width plus half the metric width.
     */
    private fun getMarginTriangleForSpeed(widthMetric: Int, widthDialog: Int): Float {
        //If two elements not overlap on right
        return if (widthDialog >= widthMetric + widthButtonSettings) {
            widthDialog - widthButtonSettings - widthMetric / 2 - widthTriangle / 2
        } else {
            //If two elements overlap show T in center
            widthDialog / 2 - widthTriangle / 2
        }.toFloat()
    }

    /**
     * Example with button 60 and metric 100: a dialog of 300 gives 0; a dialog of 140 gives
     * 60-(40/2) = 40; a dialog of 80 gives 60+(20/2) = 70, shifting the window further from the
     * end edge.
     */
    private fun getPaddingForSpeedMessage(widthMetric: Int, widthDialog: Int): Int {
        var paddingForSpeedMessage = widthButtonSettings
        when {
            //If two elements not overlap no shift is needed
            widthDialog >= widthMetric + widthButtonSettings -> paddingForSpeedMessage = 0
            //If two elements overlap calculate shift
            widthDialog >= widthMetric -> paddingForSpeedMessage = widthButtonSettings - (widthDialog - widthMetric) / 2
            //If metric bigger than its contain then outline
            else -> paddingForSpeedMessage = widthButtonSettings + (widthMetric - widthDialog) / 2
        }
        return paddingForSpeedMessage
    }

    /**
     * Centres the triangle on the narrower of the metric and the dialog. Example: metric 100,
     * dialog 300, triangle 20 gives 50-10 = 40.
     */
    private fun getMarginTriangleForIncline(widthMetric: Int, widthDialog: Int): Float {
        val marginStart = if (widthMetric <= widthDialog) {
            widthMetric / 2
        } else {
            widthDialog / 2
        }
        return (marginStart - widthTriangle / 2).toFloat()
    }

    /**
     * A metric wider than the dialog shifts the dialog by half the surplus to centre it. Example:
     * metric 300, dialog 200 gives 50.
     */
    private fun getPaddingForInclineMessage(widthMetric: Int, widthDialog: Int): Int {
        return if (widthMetric <= widthDialog) {
            0
        } else {
            (widthMetric - widthDialog) / 2
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text is set here rather than in onCreateView, because textView is only assigned
        // after inflation.
        metricMessage?.messageId?.let {
            textView.setText(it)
        }
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    /**
     * The existence check uses TAG regardless of the tag passed in, so a second dialog is not
     * added while one is already attached. The close timer starts only when this call actually
     * shows the dialog.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        removeAutoCloseCallbacks()
        if (manager.findFragmentByTag(TAG) == null) {
            super.show(manager, tag)
            setTimerClose()
        }
    }

    private fun setTimerClose() {
        handler.postDelayed(autoCloseCallback, DELAY_CLOSE_DIALOG)
    }

    /**
     * Cancels the timer so it cannot fire after a manual dismissal.
     */
    override fun dismiss() {
        removeAutoCloseCallbacks()
        super.dismiss()
    }

    private fun removeAutoCloseCallbacks() {
        handler.removeCallbacks(autoCloseCallback)
    }

    companion object {
        /**
         * Inside the companion object this refers to the companion, so the tag is the companion
         * class's name.
         */
        val TAG: String = this.javaClass.name
        private const val DATA_VIEW = "com.quamelia.evritix.ui.view.fragments.data.view"
        private const val WIDTH_METRIC_VIEW = "com.quamelia.evritix.ui.view.fragments.width.metric.view"
        /**
         * Auto-close delay in milliseconds.
         */
        private const val DELAY_CLOSE_DIALOG = 5000L

        fun newInstance(metricMessage: MetricMessage, widthMetric: Int) =
            MetricMessageDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(DATA_VIEW, metricMessage)
                    putInt(WIDTH_METRIC_VIEW, widthMetric)
                }
            }
    }
}
