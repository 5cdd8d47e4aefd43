/*
 * Shows a modal error dialog and reports the user's choice back to its caller. The texts come from
 * one of two places: plain strings passed through newInstance, or a predefined ErrorModalType that
 * loadPredefinedError turns into a title, message and button labels in onCreate. onCreateDialog
 * then has setupViews bind those fields to the generic modal layout and wire the clicks. Each
 * click or dismissal goes through internalListener, which calls the optional external listener and
 * then publishes an ErrorResultAction under KEY_RESULT. The result goes both as a fragment result
 * and into the previous navigation back stack entry's saved state.
 */
package com.quamelia.evritix.ui.view.modal

import androidx.fragment.app.DialogFragment
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.util.Linkify
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.GenericModalBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.setTextWithClickableSpan
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.ui.model.ErrorResultAction
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.fragments.RightDrawerPageAdapter
import com.quamelia.evritix.util.NoUnderlineClickableSpan
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.util.getStringWithSecondsArg
import javax.inject.Inject
import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.configurator.MachineConfigurationProvider
import jrny.analytics.tracker.JrnyEventTracker

class ErrorModalFragment : BaseModalFragment() {
    @Inject lateinit var machineConfigurationProvider: MachineConfigurationProvider

    @Inject lateinit var appConfigStorage: AppConfigStorage

    @Inject lateinit var jrnyEventTracker: JrnyEventTracker

    @Inject lateinit var genericErrorUtil: GenericErrorUtil

    /**
     * Optional direct callback; it is called before the matching ErrorResultAction is published,
     * and the close button reaches only this listener.
     */
    var listener: ErrorModalClickListener? = null

    /**
     * Built while the fragment is constructed, so the USB case in loadPredefinedError can already
     * use it during onCreate.
     */
    private val internalListener = createInternalListener()

    /**
     * Only the heart-rate case reads this, as the device name in its message; when it is null a
     * fixed fallback name is used.
     */
    private var extraStr: String? = null

    /**
     * Stays null for modals built from plain strings, so those report PrimaryClicked(null) and
     * Dismissed(null).
     */
    var errorModalType: ErrorModalType? = null
        private set

    /**
     * Set only for ZERO_PERCENT_TIMEOUT_ERROR on a non-phone layout; setupViews then replaces the
     * description with the support-page span as its last step.
     */
    private var makeSupportPageTappable: Boolean = false

    /**
     * Records that dismiss was called after the state was saved, so onResume can finish the
     * dismissal.
     */
    private var dismissOnResume: Boolean = false

    /**
     * The binding is inflated from the fragment's layoutInflater and is not tied to the view
     * lifecycle, because it is used while the dialog is built in onCreateDialog.
     */
    private val bindingDelegate = DialogFragmentBindingDelegate({ dialogFragment: DialogFragment -> GenericModalBinding.inflate(dialogFragment.layoutInflater) }, isViewLifecycleAware = false)
    private val binding: GenericModalBinding by bindingDelegate

    /**
     * Empty strings mean the matching view or button is hidden in setupViews.
     */
    private var title = ""
    private var message = ""
    private var tappableMessage = ""
    private var primaryButton = ""
    private var secondaryButton = ""
    private var errorCodeMessage = ""

    /**
     * Public so a caller can turn off the icon; it is read only in setupViews, so it must be set
     * before the dialog is created.
     */
    var shouldShowIcon = true
    private var shouldShowCloseButton = true

    fun setClickListener(listener: ErrorModalClickListener) {
        this.listener = listener
    }

    /**
     * Strings from the arguments are read first, and a predefined type then overwrites title,
     * message, tappable text and both buttons. errorCodeMessage is not touched by
     * loadPredefinedError.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            title = getString(TITLE, "")
            message = getString(MESSAGE, "")
            // newInstance stores the extra value with putSerializable, but it is always a String,
            // so getString reads it back.
            extraStr = getString(EXTRA_STR, null)
            tappableMessage = getString(TAPPABLE_MESSAGE, "")
            primaryButton = getString(PRIMARY_BUTTON, "")
            secondaryButton = getString(SECONDARY_BUTTON, "")
            errorCodeMessage = getString(ERROR_CODE_MESSAGE, "")
        }

        // Only the type-based newInstance puts PREDEFINED_ERROR_MODAL_TYPE, so modals built from
        // strings skip loading and tracking.
        if (arguments != null && requireArguments().containsKey(PREDEFINED_ERROR_MODAL_TYPE)) {
            (arguments?.getSerializable(PREDEFINED_ERROR_MODAL_TYPE) as? ErrorModalType)?.let { errorType ->
                errorModalType = errorType
                loadPredefinedError(errorType)
                trackError(errorType)
            }
        }
    }

    /**
     * The analytics event is sent only for the two "connection lost with Bluetooth on" types, once
     * per onCreate; a recreated fragment sends it again.
     */
    private fun trackError(errorModalType: ErrorModalType) {
        if (errorModalType == ErrorModalType.BLE_MACHINE_CONNECTION_LOST_BT_ON ||
            errorModalType == ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_BT_ON
        ) {
            jrnyEventTracker.trackEvent(JrnyAnalyticEvent.BluetoothPairing.BluetoothUnexpectedDisconnectModalShown)
        }
    }

    /**
     * Defaults are set first: the "error" title, the generic OK label and empty texts. Each branch
     * overrides only what differs, so a branch such as SLOTLESS_ERROR keeps the default title and
     * OK button, and the else branch shows only the defaults.
     */
    private fun loadPredefinedError(errorModalType: ErrorModalType) {
        title = getString(R.string.error)
        message = ""
        tappableMessage = ""
        primaryButton = getString(R.string.error_generic_ok)
        secondaryButton = ""

        // The support e-mail is read once and filled into the format strings of several branches.
        val customerSupportEmail = appConfigStorage.getCustomerSupportEmail()
        appConfigStorage.getIntlContactLink()
        this.errorModalType = errorModalType
        when (errorModalType) {
            ErrorModalType.GENERIC_ERROR -> {
                title = getString(R.string.generic_error_title)
                message = genericErrorUtil.getGenericErrorDescription(requireContext())
            }
            ErrorModalType.PHONE_NUMBER_LIMIT -> {
                title = getString(R.string.change_limit_exceeded)
                message = getString(R.string.phone_change_limit_6months)
                primaryButton = getString(R.string.confirm)
                secondaryButton = ""
            }
            ErrorModalType.WECHAT_ACCOUNT_BOUND -> {
                title = getString(R.string.account_already_bound)
                message = getString(R.string.third_party_account_registered, getString(R.string.wechat_account))
                primaryButton = getString(R.string.confirm)
                secondaryButton = ""
            }
            ErrorModalType.CONFIRM_WECHAT_UNBIND -> {
                title = getString(R.string.confirm_unbind)
                message = getString(R.string.unbind_third_party_warning, getString(R.string.wechat_account))
                primaryButton = getString(R.string.unbind)
                secondaryButton = getString(R.string.cancel)
            }
            ErrorModalType.UNBIND_REQUIRES_PHONE -> {
                title = getString(R.string.unbind_account_failed)
                message = getString(R.string.unbind_requires_phone)
                primaryButton = getString(R.string.confirm)
                secondaryButton = ""
            }
            ErrorModalType.SLOTLESS_ERROR -> {
                message = getString(R.string.error_generic_slotless)
            }
            ErrorModalType.TOO_MANY_MACHINES_ERROR -> {
                title = getString(R.string.pair_user_too_many_machines_title)
                message = getString(R.string.pair_user_too_many_machines_message, customerSupportEmail)
            }
            ErrorModalType.USB_CONNECTION_ERROR -> {
                // This reports BroadcastToAssetManager during onCreate, before the dialog is shown
                // and before any click.
                internalListener.broadcastToAssetManager()
                title = getString(R.string.usb_connection_error_title)
                message = getString(R.string.usb_connection_error_msg, customerSupportEmail)
            }
            ErrorModalType.BLE_CONNECTION_ERROR -> {
                title = getString(R.string.no_machine_connected_modal_title)
                message = getString(R.string.no_machine_connected_modal_message)
            }
            ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_SAVED -> {
                title = getString(R.string.workout_bluetooth_lost_title)
                message = getString(R.string.workout_bluetooth_lost_content_long)
                primaryButton = getString(R.string.ok)
                secondaryButton = ""
            }
            ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_TOO_SHORT -> {
                title = getString(R.string.workout_bluetooth_lost_title)
                message = getString(R.string.workout_bluetooth_lost_content_short)
                primaryButton = getString(R.string.ok)
                secondaryButton = ""
            }
            ErrorModalType.BLE_CONNECTION_INFO -> {
                title = getString(R.string.connect_your_machine)
                message = getString(R.string.connect_info_modal_message_connect_to_your_product)
                primaryButton = getString(R.string.connect)
                secondaryButton = getString(R.string.cancel)
            }
            ErrorModalType.MACHINE_SLOTS_FULL -> {
                // The format gets two arguments, in this order: the support e-mail and the MAC
                // address of the console being connected.
                message = getString(
                    R.string.user_slots_full_description,
                    customerSupportEmail,
                    machineConfigurationProvider.connectingConsoleMacAddress,
                )
                title = getString(R.string.user_slots_full_title)
            }
            ErrorModalType.HEART_RATE_CONNECTION_ERROR -> {
                title = getString(R.string.error_connecting)
                message = getString(R.string.heart_rate_connection_error_msg, extraStr ?: getString(R.string.heart_rate_connection_error_missing_name))
            }
            ErrorModalType.HEADPHONE_CONNECTION_ERROR -> {
                title = getString(R.string.headphones_error_connecting)
                message = getString(R.string.headphones_connection_error_missing_name)
            }
            ErrorModalType.UNKNOWN_MACHINE_ERROR -> {
                title = getString(R.string.unknown_machine)
                message = getString(R.string.unknown_machine_error)
            }
            ErrorModalType.START_BUTTON_NOT_LOGGED_IN -> {
                title = getString(R.string.choose_a_workout)
                message = getString(R.string.choose_a_workout_msg)
            }
            ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_BT_ON_ETW -> {
                title = getString(R.string.machine_connection_error_connection_lost_workout_title)
                // The workout duration threshold from config fills the seconds placeholder through
                // getStringWithSecondsArg.
                message = getStringWithSecondsArg(requireContext(), R.string.machine_connection_error_connection_lost_workout_message_etw, appConfigStorage.getWorkoutDurationThreshold())
            }
            ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_BT_ON_WORKOUT_TOO_SHORT_ETW -> {
                title = getString(R.string.workout_bluetooth_lost_title)
                message = getString(R.string.workout_bluetooth_lost_content_short)
                primaryButton = getString(R.string.ok)
                secondaryButton = ""
            }
            ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_BT_ON -> {
                title = getString(R.string.machine_connection_error_connection_lost_workout_title)
                message = getString(R.string.machine_connection_error_connection_lost_workout_message)
            }
            ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_BT_ON_WORKOUT_TOO_SHORT -> {
                title = getString(R.string.machine_connection_error_connection_lost_workout_title)
                message = getString(R.string.machine_connection_error_connection_lost_workout_message_when_too_short)
            }
            ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_BT_OFF -> {
                title = getString(R.string.machine_connection_error_connection_lost_workout_title)
                message = getString(R.string.enable_bluetooth_message)
            }
            ErrorModalType.BLE_MACHINE_CONNECTION_LOST_BT_OFF -> {
                title = getString(R.string.connection_lost)
                message = getString(R.string.enable_bluetooth_message)
            }
            ErrorModalType.BLE_MACHINE_CONNECTION_LOST_BT_ON -> {
                title = getString(R.string.machine_connection_error_connection_lost_title)
                message = getString(R.string.machine_connection_error_connection_lost_message)
                primaryButton = getString(R.string.cancel)
                secondaryButton = ""
            }
            ErrorModalType.WORKOUT_SAVED_LATER_ERROR -> {
                title = getString(R.string.alert_workouts_saved_title)
                message = getString(R.string.alert_workouts_saved_description)
            }
            ErrorModalType.WORKOUT_NOT_SAVED_TOO_SHORT_ERROR -> {
                title = getString(R.string.error_workouts_not_saved_too_short_title)
                message = getStringWithSecondsArg(requireContext(), R.string.error_workouts_not_saved_too_short_description, appConfigStorage.getWorkoutDurationThreshold())
            }
            ErrorModalType.WORKOUT_NOT_SAVED_NO_ACTIVITY -> {
                title = getString(R.string.error_workouts_not_saved_no_activity_title)
                message = getString(R.string.error_workouts_not_saved_no_activity_description)
            }
            ErrorModalType.MOTION_TRACKING_ERROR -> {
                title = getString(R.string.motion_tracking_error_modal_title)
                message = getString(R.string.motion_tracking_error_modal_message)
                primaryButton = getString(R.string.skip)
                secondaryButton = getString(R.string.cancel)
                // Closing is allowed only through Skip or Cancel here; setupViews hides the close
                // button when this flag is false.
                shouldShowCloseButton = false
            }
            ErrorModalType.OTA_NOT_ENOUGH_CHARGE_ERROR -> {
                title = getString(R.string.console_update_error_battery_title)
                message = getString(R.string.console_update_error_battery_message)
                primaryButton = getString(R.string.console_update_error_retry_button)
                secondaryButton = getString(R.string.cancel)
            }
            ErrorModalType.BLE_CONNECTION_FAILED -> {
                title = getString(R.string.machine_connection_error_title)
                message = getString(R.string.machine_connection_error_message)
                tappableMessage = getString(R.string.machine_connection_error_troubleshooting_link_text)
                primaryButton = getString(R.string.machine_connection_error_try_again)
                secondaryButton = getString(R.string.machine_connection_error_cancel)
            }
            ErrorModalType.ACCOUNT_AUTHORIZATION_ISSUE -> {
                title = getString(R.string.account_authorization_issue_title)
                message = getString(R.string.account_authorization_issue_text, customerSupportEmail)
                primaryButton = getString(R.string.close)
                shouldShowCloseButton = false
            }
            ErrorModalType.ZERO_PERCENT_TIMEOUT_ERROR -> {
                title = getString(R.string.zero_percent_issue_title)
                // A phone gets a separate tappable support link appended through getSpannable. A
                // tablet uses a different message string, and its link is added later by
                // applySupportPageSpannable.
                if (isPhoneLayout()) {
                    message = getString(R.string.zero_percent_issue_text)
                    tappableMessage = getString(R.string.support_page)
                } else {
                    message = getString(R.string.zero_percent_issue_text_tablet)
                    makeSupportPageTappable = true
                }
                primaryButton = getString(R.string.error_generic_ok)
                secondaryButton = ""
            }

            else -> { /* No-Op */
            }
        }
    }

    /**
     * The views are bound before the dialog wraps binding.root. If createDialogFromView returns
     * null, the default DialogFragment dialog is used.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setupViews()
        return createDialogFromView(binding.root) ?: super.onCreateDialog(savedInstanceState)
    }

    /**
     * Reads only the fields filled in onCreate, so it must run after onCreate. A string that is
     * empty hides its view, and the click handlers are attached even to buttons that are hidden.
     */
    private fun setupViews() {
        with(binding) {
            modalTitle.setText(title)
            // With tappable text the description becomes message plus link through getSpannable,
            // and Linkify is skipped. Even then an empty message hides the whole description
            // further down.
            if (tappableMessage.isNotEmpty()) {
                modalDescription.setTextWithClickableSpan(getSpannable())
            } else {
                modalDescription.setText(message)
                // Phones get every Linkify pattern. Other layouts get web and e-mail links only
                // when genericErrorUtil allows external links, and otherwise no links at all.
                if (isPhoneLayout()) {
                    Linkify.addLinks(modalDescription, Linkify.ALL)
                } else if (genericErrorUtil.supportsExternalLinks) {
                    Linkify.addLinks(modalDescription, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
                }
            }
            if (shouldShowIcon) {
                // The icon argument defaults to the alert icon. The string-based newInstance never
                // stores ICON, so that default is what it shows.
                modalIcon.setImageResource(requireArguments().getInt(ICON, R.drawable.ic_alerticon))
                modalIcon.show()
            }
            if (secondaryButton.isEmpty()) {
                modalSecondary.hide()
            } else {
                modalSecondary.text = secondaryButton
            }
            if (primaryButton.isEmpty()) {
                modalPrimary.hide()
            } else {
                modalPrimary.text = primaryButton
                // Only the WeChat unbind confirmation restyles the primary button, with the
                // end-button background and white text.
                if (errorModalType == ErrorModalType.CONFIRM_WECHAT_UNBIND) {
                    modalPrimary.setBackgroundResource(R.drawable.shape_end_button)
                    modalPrimary.setTextColor(requireContext().getColor(R.color.white))
                }
            }
            // With neither label set, the whole button row is hidden, not just the two buttons.
            if (primaryButton.isEmpty() && secondaryButton.isEmpty()) {
                buttonContainer.hide()
            }
            if (message.isEmpty()) {
                modalDescription.hide()
            }
            if (errorCodeMessage.isEmpty()) {
                modalErrorCode.hide()
            } else {
                modalErrorCode.visibility = View.VISIBLE
                modalErrorCode.text = errorCodeMessage
            }

            modalPrimary.setOnClickListener {
                // For the connect-info modal, the primary button also opens the CONNECT tab of the
                // right drawer. It does so only when the host activity is a HomeActivity.
                if (errorModalType == ErrorModalType.BLE_CONNECTION_INFO) {
                    (baseActivity as? HomeActivity)?.onRightDrawerClicked(RightDrawerPageAdapter.TabType.CONNECT)
                }
                // Reported before dismissing, whose Dismissed result would reach a caller's
                // one-shot observer first.
                internalListener.errorModalPrimaryClicked(errorModalType)
                dismiss()
            }
            modalSecondary.setOnClickListener {
                // Follows the same order as the primary button: SecondaryClicked is reported
                // before dismiss triggers Dismissed.
                internalListener.errorModalSecondaryClicked()
                dismiss()
            }
            if (shouldShowCloseButton) {
                // The container is nullable. Unlike the buttons, it dismisses first and then calls
                // the external listener directly, without publishing any ErrorResultAction, so
                // result observers see only Dismissed.
                closeButtonContainer?.setOnClickListener {
                    dismiss()
                    listener?.errorModalCloseClicked()
                }
            } else {
                closeButtonContainer?.hide()
            }
            // Runs last so the support-page span replaces both the plain message and any Linkify
            // links set above.
            if (makeSupportPageTappable) {
                modalDescription.setTextWithClickableSpan(applySupportPageSpannable())
            }
        }
    }

    /**
     * Finishes a dismissal that was put off because the state was saved. By now isStateSaved is
     * false, so dismiss clears the flag and really dismisses.
     */
    override fun onResume() {
        super.onResume()
        if (dismissOnResume) {
            dismiss()
        }
    }

    // If the state is already saved, postpone the dismissal until the fragment is resumed.
    override fun dismiss() {
        // Calling super.dismiss after onSaveInstanceState would commit a fragment transaction with
        // the state already saved, which the FragmentManager rejects. Example: a click arrives
        // while the app goes to the background, isStateSaved is true, the flag is set and nothing
        // else happens until onResume.
        dismissOnResume = isStateSaved
        if (!isStateSaved) {
            super.dismiss()
        }
    }

    /**
     * Runs on every dismissal, so one primary click publishes PrimaryClicked and then Dismissed
     * with the same type.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        internalListener.errorModalDismissed(errorModalType)
    }

    /**
     * Joins message and link with one space and makes the span start at message.length, so the
     * space is clickable too. Example: "Failed." (7 chars) and "Help" give "Failed. Help", with
     * the span covering characters 7 to 12.
     */
    private fun getSpannable(): SpannableStringBuilder {
        val textToSpan = "$message $tappableMessage"
        val spannableStringBuilder = SpannableStringBuilder(textToSpan)
        spannableStringBuilder.setSpan(
            NoUnderlineClickableSpan({
                internalListener.errorModalSpannableTextClicked()
                // A tap on the link reports SpannableTextClicked first, then dismisses, which
                // reports Dismissed.
                dismiss()
            }, context?.getColor(R.color.light_blue_two)),
            message.length,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return spannableStringBuilder
    }

    /**
     * Rebuilds the tablet zero-percent text from its resources instead of the message field, then
     * appends the support-page label with one space. The clickable span starts right after the
     * main text and so covers the space and the label.
     */
    private fun applySupportPageSpannable(): SpannableStringBuilder {
        val textToSpan = "${getString(R.string.zero_percent_issue_text_tablet)} ${getString(R.string.support_page)}"
        val spannableStringBuilder = SpannableStringBuilder(textToSpan)
        spannableStringBuilder.setSpan(
            NoUnderlineClickableSpan({
                internalListener.errorModalSpannableTextClicked()
                dismiss()
            }, context?.getColor(R.color.light_blue_two)),
            getString(R.string.zero_percent_issue_text_tablet).length,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return spannableStringBuilder
    }

    private fun createInternalListener() =
        object : ErrorModalClickListener {
            // Both result channels go under the same KEY_RESULT. The outer runCatching drops any
            // exception, such as setFragmentResult being called while the fragment is not attached
            // to a FragmentManager. The inner one lets the fragment result still be sent when the
            // fragment is not in a navigation graph; in that case findNavController throws and
            // only the fragment result goes out.
            private fun setResult(result: ErrorResultAction) {
                runCatching {
                    setFragmentResult(KEY_RESULT, bundleOf(KEY_RESULT_ACTION to result))
                    // This writes into the saved state handle of the destination below the modal,
                    // so a navigation caller can observe the result through its own back stack
                    // entry.
                    runCatching { findNavController() }.getOrNull()
                        ?.previousBackStackEntry
                        ?.savedStateHandle
                        ?.getLiveData<ErrorResultAction>(KEY_RESULT)
                        ?.setValue(result)
                }
            }

            // Each override below follows the same pattern: the optional external listener is
            // called first, then the matching ErrorResultAction is published through setResult.
            override fun errorModalPrimaryClicked(errorModalType: ErrorModalType?) {
                listener?.errorModalPrimaryClicked(errorModalType)
                setResult(ErrorResultAction.PrimaryClicked(errorModalType))
            }

            override fun errorModalSecondaryClicked() {
                listener?.errorModalSecondaryClicked()
                setResult(ErrorResultAction.SecondaryClicked)
            }

            override fun errorModalSpannableTextClicked() {
                listener?.errorModalSpannableTextClicked()
                setResult(ErrorResultAction.SpannableTextClicked)
            }

            override fun errorModalDismissed(errorModalType: ErrorModalType?) {
                listener?.errorModalDismissed(errorModalType)
                setResult(ErrorResultAction.Dismissed(errorModalType))
            }

            override fun broadcastToAssetManager() {
                listener?.broadcastToAssetManager()
                setResult(ErrorResultAction.BroadcastToAssetManager)
            }
        }

    /**
     * The argument keys are private and written only by the two newInstance builders;
     * PREDEFINED_ERROR_MODAL_TYPE and both result keys are public for callers.
     */
    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val TAPPABLE_MESSAGE = "tappable_message"
        private const val ERROR_CODE_MESSAGE = "error_code_message"
        private const val PRIMARY_BUTTON = "primaryButton"
        private const val SECONDARY_BUTTON = "secondary_button"
        private const val ICON = "icon"
        private const val EXTRA_STR = "extra_message"

        const val PREDEFINED_ERROR_MODAL_TYPE = "errorModalType"

        /**
         * Callers read the ErrorResultAction from the fragment result bundle under
         * KEY_RESULT_ACTION, or from the back stack entry's saved state under KEY_RESULT.
         */
        const val KEY_RESULT = "errormodal.result"
        const val KEY_RESULT_ACTION = "errormodal.result_action"

        /**
         * Builds a string-based modal with no predefined type and no icon argument. It stays
         * cancelable, and an empty secondary, tappable or error-code string hides that part.
         */
        fun newInstance(
            title: String,
            message: String,
            tappableMessage: String = "",
            errorCodeMessage: String = "",
            primaryButton: String,
            secondaryButton: String = "",
        ) = ErrorModalFragment().apply {
            arguments =
                Bundle().apply {
                    putString(TITLE, title)
                    putString(ERROR_CODE_MESSAGE, errorCodeMessage)
                    putString(MESSAGE, message)
                    putString(TAPPABLE_MESSAGE, tappableMessage)
                    putString(PRIMARY_BUTTON, primaryButton)
                    putString(SECONDARY_BUTTON, secondaryButton)
                }
        }

        /**
         * Builds a typed modal whose texts come from loadPredefinedError. It is not cancelable, so
         * back or outside taps do not close it, and it closes only through its buttons, close
         * button or link.
         */
        fun newInstance(errorType: ErrorModalType, extraStr: String? = null, iconId: Int = R.drawable.ic_alerticon) =
            ErrorModalFragment().apply {
                arguments =
                    Bundle().apply {
                        this.putInt(ICON, iconId)
                        putSerializable(PREDEFINED_ERROR_MODAL_TYPE, errorType)
                        // The extra string is stored only when present; without it, onCreate reads
                        // null and the heart-rate message uses its fallback name.
                        extraStr?.let { putSerializable(EXTRA_STR, it) }
                    }
                isCancelable = false
            }
    }
}
