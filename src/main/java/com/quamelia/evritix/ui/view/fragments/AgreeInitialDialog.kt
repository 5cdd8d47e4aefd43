/*
 * Shows a modal agreement prompt that cannot be dismissed without choosing, and turns its content
 * text into two clickable document links. The init block inflates the binding, fixes the window's
 * size and look, styles the text, then wires the buttons. Every user action is reported through a
 * constructor lambda, so the caller decides what each choice means.
 */
package com.quamelia.evritix.ui.view.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentAgreeInitialDialogBinding
import com.quamelia.evritix.extensions.setTextWithClickableSpan
import com.quamelia.evritix.util.CustomSpannableTextBuilder

class AgreeInitialDialog(
    context: Context,
    val primaryClick: () -> Unit,
    val secondaryClick: () -> Unit,
    val documentClick: (documentType: InitialDialogDocumentType) -> Unit
) : Dialog(context) {

    /**
     * Inflated without a parent when the dialog is constructed, so the binding already exists when
     * init calls setContentView.
     */
    private val binding: FragmentAgreeInitialDialogBinding =
        FragmentAgreeInitialDialogBinding.inflate(LayoutInflater.from(context))

    init {
        // Both flags are set so that neither an outside tap nor the back key can close the dialog
        // without one of the button callbacks running.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(binding.root)
        this.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
            window.setDimAmount(0.0f)
        }
        configureView()
        configureListener()
    }


    private fun configureView() = with(binding) {
        val agreementAndPrivacyText = tvUseragreementPrivacyContent.text.toString()

        // Restyles the text already in the layout, passing index 2 and the link colour to the
        // builder; each link reports its document type and leaves the dialog open.
        val sst = CustomSpannableTextBuilder(agreementAndPrivacyText)
            .setAgreementAndPrivacyStyle(
                context = context!!,
                index = 2,
                targetColorRes = R.color.light_blue_two,
                onUserAgreementClick = { documentClick(InitialDialogDocumentType.TermsOfUse) },
                onPrivacyPolicyClick = { documentClick(InitialDialogDocumentType.PrivacyPolicy) }
            )
            .build()

        tvUseragreementPrivacyContent.setTextWithClickableSpan(sst)
    }

    private fun configureListener() = with(binding) {
        buttonPrimary.setOnClickListener {
            // The callback runs before dismiss, so it still sees the dialog as showing.
            primaryClick.invoke()
            dismiss()
        }

        buttonSecondary.setOnClickListener {
            secondaryClick.invoke()
            dismiss()
        }
    }
}
