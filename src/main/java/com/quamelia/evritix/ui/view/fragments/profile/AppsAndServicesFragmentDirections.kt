/*
 * Builds the navigation directions used to leave the apps-and-services screen. One action carries
 * no arguments. The other packs an icon, a state, a screen, a title and a text into a Bundle.
 * Callers can only get instances through the companion functions, because the outer constructor
 * and the argument-carrying class are private.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quamelia.evritix.R

class AppsAndServicesFragmentDirections private constructor() {
    private data class AppsAndServicesToServiceInstruction(
        val iconId: Int,
        val state: String?,
        val screen: String?,
        val titleId: Int,
        val textId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.appsAndServicesToServiceInstruction

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("titleId", this.titleId)
                result.putInt("textId", this.textId)
                result.putInt("iconId", this.iconId)
                result.putString("state", this.state)
                result.putString("screen", this.screen)
                return result
            }
    }

    companion object {
        fun appsAndServicesToGoogleFit(): NavDirections =
            ActionOnlyNavDirections(R.id.appsAndServicesToGoogleFit)

        /**
         * If titleId and textId are left out, they default to -1, so the Bundle still carries both
         * keys. For example, a call with iconId 5 and no titles yields titleId -1 and textId -1.
         */
        fun appsAndServicesToServiceInstruction(
            iconId: Int,
            state: String?,
            screen: String?,
            titleId: Int = -1,
            textId: Int = -1
        ): NavDirections = AppsAndServicesToServiceInstruction(
            iconId = iconId, state = state,
                screen = screen, titleId = titleId,
                textId = textId
        )
    }
}
