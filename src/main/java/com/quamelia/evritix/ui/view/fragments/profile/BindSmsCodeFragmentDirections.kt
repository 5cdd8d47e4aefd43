/*
 * Produces the navigation action from the SMS code binding screen to its confirm destination. The
 * phone number is carried as a Bundle string under "phoneNumber".
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quamelia.evritix.R

class BindSmsCodeFragmentDirections private constructor() {
    private data class BindSmsCodeToConfirm(
        val phoneNumber: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.bindSmsCodeToConfirm

        /**
         * A fresh Bundle is built on every call, so changing one returned Bundle leaves later
         * calls unaffected.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("phoneNumber", this.phoneNumber)
                return result
            }
    }

    companion object {
        fun bindSmsCodeToConfirm(phoneNumber: String): NavDirections =
            BindSmsCodeToConfirm(phoneNumber)
    }
}
