/*
 * Produces the navigation action from the SMS code change screen to its confirm destination. The
 * phone number is put into the argument Bundle under "phoneNumber".
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quamelia.evritix.R

class ChangeSmsCodeFragmentDirections private constructor() {
    /**
     * Data-class equality compares only phoneNumber, so two directions holding the same number are
     * equal.
     */
    private data class ChangeSmsCodeToConfirm(
        val phoneNumber: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.changeSmsCodeToConfirm

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("phoneNumber", this.phoneNumber)
                return result
            }
    }

    companion object {
        fun changeSmsCodeToConfirm(phoneNumber: String): NavDirections =
            ChangeSmsCodeToConfirm(phoneNumber)
    }
}
