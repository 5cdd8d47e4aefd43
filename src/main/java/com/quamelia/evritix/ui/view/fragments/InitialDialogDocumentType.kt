/*
 * Names the two documents an initial dialog shows: privacy policy, terms.
 */
package com.quamelia.evritix.ui.view.fragments

sealed class InitialDialogDocumentType {
    data object PrivacyPolicy: InitialDialogDocumentType()
    data object TermsOfUse: InitialDialogDocumentType()
}
