/*
 * Lists the steps of the sign-up flow, from registration to confirmation.
 */
package com.quamelia.evritix.ui.view.fragments.model

enum class SignUpStage {
    ACCOUNT_REGISTRATION, LOGIN, EULA, CONFIRMATION
}
