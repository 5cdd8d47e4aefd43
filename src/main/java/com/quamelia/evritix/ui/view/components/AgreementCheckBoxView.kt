/*
 * Wraps a checkbox and a message whose terms-of-use and privacy-policy parts are clickable spans,
 * forwarding span clicks and check changes to listeners. The span and checkbox callbacks read the
 * listener fields when they fire. As a result, setListener can be called after construction, and
 * events do nothing while a listener is unset.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ViewAgreementCheckboxBinding
import com.quamelia.evritix.extensions.setTextWithClickableSpan
import com.quamelia.evritix.util.CustomSpannableTextBuilder
import com.quamelia.evritix.util.binding.getInflater

class AgreementCheckBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view on first access, which happens in the agreementLayout initialiser
     * just below.
     */
    private val binding: ViewAgreementCheckboxBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewAgreementCheckboxBinding.inflate(getInflater(), this, true)
    }

    private val agreementLayout: ConstraintLayout = binding.agreementLayout

    /**
     * Points at the inflated checkbox; configureView and focus use binding.checkbox directly, so
     * reassigning this property does not change what they act on.
     */
    var checkBox: CheckBox = binding.checkbox

    private var checkboxChangeListener: CheckboxChangeListener? = null
    private var privacyPolicyListener: PrivacyPolicyListener? = null
    private var termsOfUseListener: TermsOfUseListener? = null


    init {
        // Gives the inner layout an id generated at runtime in place of the one from the layout
        // file.
        agreementLayout.id = View.generateViewId()
        configureView()
    }

    private fun configureView() {
        val agreementAndPrivacyMessage =
            CustomSpannableTextBuilder(resources.getString(R.string.agree_terms_privacy))
                .setAgreementAndPrivacyStyle(
                    context, targetColorRes = R.color.white,
                    onUserAgreementClick = { termsOfUseListener?.showTermsOfUse() },
                    onPrivacyPolicyClick = { privacyPolicyListener?.showPrivacyPolicy() })
                .build()

        binding.message.setTextWithClickableSpan(agreementAndPrivacyMessage)

        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            checkboxChangeListener?.isChecked(isChecked)
        }
    }

    /**
     * Replaces all three listeners at once; passing null removes that listener.
     */
    fun setListener(
        termsOfUse: TermsOfUseListener?,
        privacyPolicy: PrivacyPolicyListener?,
        checkbox: CheckboxChangeListener?
    ) {
        this.termsOfUseListener = termsOfUse
        this.privacyPolicyListener = privacyPolicy
        this.checkboxChangeListener = checkbox
    }

    fun focus() {
        binding.checkbox.requestFocus()
    }

    interface TermsOfUseListener {
        fun showTermsOfUse()
    }

    interface PrivacyPolicyListener {
        fun showPrivacyPolicy()
    }

    interface CheckboxChangeListener {
        fun isChecked(value: Boolean)
    }
}
