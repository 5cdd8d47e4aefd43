/*
 * Shows a license agreement modal with accept and decline buttons and a description whose terms
 * and privacy links open a web page. A button click dismisses the dialog and then goes through the
 * internal listener. That listener forwards the event to the optional public listener. It then
 * publishes an EulaResultAction as a fragment result and into the previous navigation back stack
 * entry's saved state. When the fragment state is already saved, dismissal is postponed to
 * onResume, and each time the dialog closes a Dismissed result is also published.
 */
package com.quamelia.evritix.ui.view.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentEulaAcceptanceDialogBinding
import com.quamelia.evritix.extensions.setTextWithClickableSpan
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.ui.view.activity.DocWebActivity
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.ui.view.modal.BaseModalFragment
import com.quamelia.evritix.util.CustomSpannableTextBuilder
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate
import javax.inject.Inject

class EulaAcceptanceDialogFragment : BaseModalFragment() {

    @Inject
    lateinit var appConfigStorage: AppConfigStorage

    /**
     * Set by dismiss when the fragment state is already saved, so onResume can retry the dismissal
     * once the fragment is active again.
     */
    private var dismissOnResume: Boolean = false

    /**
     * Optional external receiver; the internal listener forwards each event here before publishing
     * the matching result.
     */
    var listener: EulaAcceptanceClickListener? = null

    // internal listener (sets result + forwards to public listener)
    private val internalListener = createInternalListener()

    /**
     * The binding is inflated with the dialog fragment's own layoutInflater rather than into a
     * parent view.
     */
    private val binding: FragmentEulaAcceptanceDialogBinding by DialogFragmentBindingDelegate(
        { dialogFragment: DialogFragment ->
            FragmentEulaAcceptanceDialogBinding.inflate(dialogFragment.layoutInflater)
        },
        false
    )

    /**
     * Views are configured before the binding root is wrapped in a dialog; if createDialogFromView
     * returns null, the default DialogFragment dialog is used instead.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setupViews()
        return createDialogFromView(binding.root, true)
            ?: super.onCreateDialog(savedInstanceState)
    }

    private fun setupViews() = with(binding) {
        // A missing argument or a value of another type gives null here, which selects the login
        // label below.
        val source = arguments?.getSerializable("source") as? LoginFlowTrigger

        // For example, SPLASH shows agree_and_continue, while UNDEFINED, null or any other trigger
        // shows agree_and_login.
        val agreeText = if (source == LoginFlowTrigger.SPLASH) {
            R.string.agree_and_continue
        } else {
            R.string.agree_and_login
        }

        eulaButtonsLayout.btnAccept.setText(agreeText)
        eulaButtonsLayout.btnAccept.show()
        eulaButtonsLayout.btnDecline.show()

        // Dismissal comes before the report, and the report still runs when the dismissal itself
        // is postponed until resume.
        eulaButtonsLayout.btnAccept.setOnClickListener {
            dismiss()
            internalListener.eulaAcceptClicked()
        }

        eulaButtonsLayout.btnDecline.setOnClickListener {
            dismiss()
            internalListener.eulaDeclineClicked()
        }

        description.setTextWithClickableSpan(applySupportPageSpannable())
    }

    override fun onResume() {
        super.onResume()
        if (dismissOnResume) {
            dismiss()
        }
    }

    /**
     * The flag is cleared whenever the dismissal can proceed, so a later onResume does not dismiss
     * a second time.
     */
    override fun dismiss() {
        dismissOnResume = isStateSaved
        // Only dismiss dialog if it's safe
        if (!isStateSaved) {
            super.dismiss()
        }
    }

    /**
     * Runs each time the dialog closes, so an accept or decline click is also followed by a
     * Dismissed result.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        internalListener.eulaAcceptanceDismissed()
    }

    /**
     * Each link looks up its URL in AppConfigStorage only when clicked and opens nothing if that
     * value is null.
     */
    private fun applySupportPageSpannable(): SpannableStringBuilder {
        val agreeTextTermsPrivacy = resources.getString(R.string.agree_terms_privacy_jrny)
        return CustomSpannableTextBuilder(agreeTextTermsPrivacy)
            .setAgreementAndPrivacyStyle(
                context = requireContext(),
                index = 1,
                targetColorRes = R.color.light_blue_two,
                onUserAgreementClick = { appConfigStorage.getTermsOfUse()?.also(::onShowUrl) },
                onPrivacyPolicyClick = { appConfigStorage.getPrivacyPolicy()?.also(::onShowUrl) }
            ).build()
    }

    /**
     * Same effect as assigning listener directly; it replaces any earlier listener.
     */
    fun setClickListener(listener: EulaAcceptanceClickListener) {
        this.listener = listener
    }

    // --------------------------
    // Internal listener + Nav result
    // --------------------------
    private fun createInternalListener(): EulaAcceptanceClickListener {
        return object : EulaAcceptanceClickListener {

            /**
             * Any exception is swallowed, so a failure here never reaches the click handlers; the
             * fragment result is set before the back stack value, and a fragment without a
             * NavController only skips the second delivery.
             */
            private fun setResult(result: EulaResultAction) {
                runCatching {
                    setFragmentResult(
                        KEY_RESULT,
                        bundleOf(KEY_RESULT_ACTION to result)
                    )

                    // Also deliver the result to the previous back stack entry, if navigation is available
                    val navController = runCatching { findNavController() }.getOrNull()
                    navController?.previousBackStackEntry
                        ?.savedStateHandle
                        ?.getLiveData<EulaResultAction>(KEY_RESULT)
                        ?.value = result
                }
            }

            /**
             * Each event is forwarded to the external listener first and then published as a
             * result.
             */
            override fun eulaAcceptClicked() {
                listener?.eulaAcceptClicked()
                setResult(EulaResultAction.AcceptClicked)
            }

            override fun eulaDeclineClicked() {
                listener?.eulaDeclineClicked()
                setResult(EulaResultAction.DeclineClicked)
            }

            override fun eulaAcceptanceSpannableTextClicked() {
                listener?.eulaAcceptanceSpannableTextClicked()
                setResult(EulaResultAction.SpannableTextClicked)
            }

            override fun eulaAcceptanceDismissed() {
                listener?.eulaAcceptanceDismissed()
                setResult(EulaResultAction.Dismissed)
            }
        }
    }

    /**
     * Does nothing when the fragment is detached and has no context.
     */
    private fun onShowUrl(url: String) {
        context?.let { context -> DocWebActivity.start(context, url) }
    }

    companion object {
        /**
         * KEY_RESULT names both the fragment result and the saved state entry, while
         * KEY_RESULT_ACTION is the bundle key holding the EulaResultAction.
         */
        const val KEY_RESULT = "eula.result"
        const val KEY_RESULT_ACTION = "eula.result_action"

        /**
         * Creates the dialog without arguments, so source reads as null and the accept button
         * shows agree_and_login.
         */
        fun newInstance(): EulaAcceptanceDialogFragment = EulaAcceptanceDialogFragment()
    }
}
