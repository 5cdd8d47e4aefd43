/*
 * Fills one shared two-button modal layout with either an exit confirmation or a headphone-forget
 * prompt, then shows it through the base helper. Both show methods overwrite the same title,
 * description, icon and button views, so each one sets its own texts, icon visibility, primary
 * background and click listeners instead of relying on what an earlier call left. Every button in
 * both variants ends by calling dismiss().
 */
package com.quamelia.evritix.util.floatingmetricsbar

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quamelia.evritix.R
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.LegacyAnalyticsMgr

class FloatingMetricsModalToolkit(private val context: Context, private val legacyAnalyticsMgr: LegacyAnalyticsMgr) : BaseFloatingMetricsViewHelper<View>(context, R.layout.overlay_modal) {
    private val modalTitle by id<TextView>(R.id.two_button_modal_title)
    private val modalIcon by id<ImageView>(R.id.two_button_modal_icon)
    private val modalDescription by id<TextView>(R.id.two_button_modal_description)
    private val primaryButton by id<Button>(R.id.two_button_modal_primary)
    private val secondaryButton by id<Button>(R.id.two_button_modal_secondary)

    /**
     * Tracks the exit screen state on each call, before any view is changed. On the primary
     * button, the exit action is tracked first, then the caller's callback runs, then the modal
     * closes. This means onExitClicked runs while the modal is still showing.
     */
    fun showExitConfirmation(entertainmentName: String, onExitClicked: () -> Unit) {
        legacyAnalyticsMgr.trackStateCommon(LegacyAnalyticsMgr.StateType.EntertainmentExit, LegacyAnalyticsMgr.Screen.Entertainment)
        modalTitle.text = context.getString(R.string.exit_alert)
        modalDescription.text = context.getString(R.string.exit_description, entertainmentName)
        // The icon is hidden here because the headphone prompt makes it visible on the same shared
        // view.
        modalIcon.visibility = View.GONE
        primaryButton.setTextColor(ContextCompat.getColor(primaryButton.context, R.color.white))
        primaryButton.background = ContextCompat.getDrawable(primaryButton.context, R.drawable.shape_end_button_circle)
        primaryButton.text = primaryButton.context.getString(R.string.text_exit)
        primaryButton.setOnClickListener {
            legacyAnalyticsMgr.trackActionCommon(LegacyAnalyticsMgr.ActionType.EntertainmentExitExit, LegacyAnalyticsMgr.Screen.Entertainment)
            onExitClicked()
            dismiss()
        }
        secondaryButton.text = secondaryButton.context.getString(R.string.cancel)
        secondaryButton.setOnClickListener { dismiss() }
        secondaryButton.show()
        show()
    }

    fun showHeadphoneForgetDialog(positive: () -> Unit) {
        modalTitle.text = context.getString(R.string.headphone_forget_title)
        modalDescription.text = context.getString(R.string.headphone_forget_text)
        modalIcon.setImageDrawable(context.getDrawable(R.drawable.ic_bluetooth_icon))
        modalIcon.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY)
        modalIcon.visibility = View.VISIBLE
        primaryButton.text = primaryButton.context.getString(R.string.headphone_forget_positive_button)
        primaryButton.background = ContextCompat.getDrawable(primaryButton.context, R.drawable.shape_end_button)
        // The icon is hidden only after positive and dismiss have run. The cancel button leaves
        // the icon visible, and the next showExitConfirmation call hides it again.
        primaryButton.setOnClickListener {
            positive.invoke()
            dismiss()
            modalIcon.visibility = View.GONE
        }
        secondaryButton.show()
        secondaryButton.text = secondaryButton.context.getString(R.string.headphone_forget_negative_button)
        secondaryButton.setOnClickListener {
            dismiss()
        }
        show()
    }

}
