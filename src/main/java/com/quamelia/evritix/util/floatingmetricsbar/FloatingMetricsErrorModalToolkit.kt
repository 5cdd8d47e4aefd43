/*
 * Fills a shared full-screen error overlay with the text for one of four failure kinds and shows
 * it. Each public show method sets the title and description and binds the button to close the
 * overlay. It then stores its Type in the root view's tag before calling the base show(), which
 * replaces any modal already on screen. The tag lets dismissNoInternetConnection close the overlay
 * only while it still displays the no-internet modal.
 */
package com.quamelia.evritix.util.floatingmetricsbar

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.quamelia.evritix.R
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.util.getStringWithSecondsArg

class FloatingMetricsErrorModalToolkit(
        private val context: Context,
        private val appConfigStorage: AppConfigStorage,
        private val genericErrorUtil: GenericErrorUtil
) : BaseFloatingMetricsViewHelper<View>(context, R.layout.overlay_error_modal) {

    private val modalTitle: TextView by id(R.id.title)
    private val modalDescription: TextView by id(R.id.description)
    private val internationalModalDescription: TextView by id(R.id.international_description)
    private val primaryButton: Button by id(R.id.modal_button)

    fun showConnectionLostModal(onExitClicked: () -> Unit) {
        modalTitle.text = context.getString(R.string.usb_connection_error_title)
        modalDescription.text = context.getString(R.string.usb_connection_error_msg, appConfigStorage.getCustomerSupportEmail())

        // Runs the caller's exit action first, then closes the modal.
        primaryButton.onClick {
            onExitClicked()
            dismiss()
        }
        show(Type.NO_DEVICE_CONNECTION)
    }

    fun showInternetConnectionLostModal() {
        modalTitle.text = context.getString(R.string.no_connection_error_modal_title)

        val workoutDurationThreshold = appConfigStorage.getWorkoutDurationThreshold()
        // The workout duration threshold from config is formatted into the message as a seconds
        // argument.
        modalDescription.text = getStringWithSecondsArg(
                context,
                R.string.workout_internet_lost_message,
                workoutDurationThreshold
        )

        primaryButton.onClick(::dismiss)
        show(Type.NO_INTERNET_CONNECTION)
    }

    fun showTreadmillEmergencyModal() = with(context) {
        modalTitle.text = getString(R.string.eStop_headline)
        modalDescription.text = getString(R.string.eStop_detail_message)

        primaryButton.onClick(::dismiss)
        show(Type.EMERGENCY)
    }

    fun showBluetoothHeadphonesConnectionError() {
        with(context) {
            modalTitle.text = getString(R.string.headphones_error_connecting)
            modalDescription.text = getString(R.string.headphones_connection_error_missing_name)
        }

        primaryButton.onClick(::dismiss)
        show(Type.HEADPHONES_CONNECTION)
    }

    private fun show(type: Type) {
        rootView.tag = type
        super.show()
    }

    private fun dismiss(type: Type) {
        // Compares against the tag of the last modal shown; if another modal has since replaced
        // it, nothing is removed. The base dismiss() also leaves a detached view alone.
        if (type == rootView.tag) super.dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        // Hides the international description when the modal closes through its button or a tap on
        // the root; dismiss(type) calls the base version and skips this step.
        internationalModalDescription.visibility = View.GONE
    }

    fun dismissNoInternetConnection() {
        dismiss(Type.NO_INTERNET_CONNECTION)
    }

    private enum class Type {
        NO_INTERNET_CONNECTION,
        NO_DEVICE_CONNECTION,
        HEADPHONES_CONNECTION,
        EMERGENCY
    }
}
