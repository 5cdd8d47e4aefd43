/*
 * Builds the navigation actions that leave the phone binding screen. Each private data class pairs
 * a fixed action id with its arguments and packs them into a new Bundle on every getArguments
 * call. The companion factories are the only way to create these actions. Two of the factories
 * hand off to NavigationAccountDirections for actions shared with other screens.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quamelia.evritix.NavigationAccountDirections
import com.quamelia.evritix.R
import com.quamelia.evritix.data.RegistrationUser
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import java.io.Serializable

/**
 * The private constructor means only the companion factories are used; no instance is ever made.
 */
class PhoneBindingFragmentDirections private constructor() {
  /**
   * Because this is a data class, two actions with the same source compare equal.
   */
  private data class OpenDocWebFromBinding(
    val source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED
  ) : NavDirections {
    override fun getActionId(): Int = R.id.openDocWebFromBinding

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The Bundle call is chosen by the argument's type: Parcelable first, then Serializable.
        // If LoginFlowTrigger were neither, "source" would be left out and the Bundle would be
        // empty.
        if (Parcelable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        return result
      }
  }

  private data class OpenConfirmationScreen(
    val source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED,
    val registrationUser: RegistrationUser? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.openConfirmationScreen

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        // The casts use nullable types, so a null registrationUser is stored under its key instead
        // of throwing.
        if (Parcelable::class.java.isAssignableFrom(RegistrationUser::class.java)) {
          result.putParcelable("registrationUser", this.registrationUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RegistrationUser::class.java)) {
          result.putSerializable("registrationUser", this.registrationUser as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun openDocWebFromBinding(source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED): NavDirections
        = OpenDocWebFromBinding(source)

    fun openConfirmationScreen(source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED,
        registrationUser: RegistrationUser? = null): NavDirections =
        OpenConfirmationScreen(source, registrationUser)

    /**
     * Returns the shared action as it is, adding no arguments specific to this screen.
     */
    fun showNoConnection(): NavDirections = NavigationAccountDirections.showNoConnection()

    /**
     * Passes all five values through in the same order to the shared error action.
     */
    fun showError(
      title: String,
      message: String,
      errorMessageCode: String?,
      primaryButton: String,
      needInternationEmailMessage: Boolean
    ): NavDirections = NavigationAccountDirections.showError(
        title,
        message,
        errorMessageCode,
        primaryButton,
        needInternationEmailMessage
    )
  }
}
