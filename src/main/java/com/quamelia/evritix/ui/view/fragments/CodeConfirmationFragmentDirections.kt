/*
 * Lists the navigation actions reachable from the code-confirmation screen. openEula and
 * setPassword use action ids defined for this screen, and setPassword carries no arguments.
 * showNoConnection and showError forward to NavigationAccountDirections, so they reuse that
 * graph's action definitions.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quamelia.evritix.NavigationAccountDirections
import com.quamelia.evritix.R
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import java.io.Serializable

class CodeConfirmationFragmentDirections private constructor() {
  /**
   * Unlike the Args class, source defaults to LOGIN here. getArguments stores it with the same
   * Parcelable-first check and writes nothing if the class implements neither interface.
   */
  private data class OpenEula(
    val source: LoginFlowTrigger = LoginFlowTrigger.LOGIN
  ) : NavDirections {
    override fun getActionId(): Int = R.id.openEula

    @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        return result
      }
  }

  companion object {
    fun openEula(source: LoginFlowTrigger = LoginFlowTrigger.LOGIN): NavDirections = OpenEula(source)

    fun setPassword(): NavDirections = ActionOnlyNavDirections(R.id.setPassword)

    fun showNoConnection(): NavDirections = NavigationAccountDirections.showNoConnection()

    /**
     * errorMessageCode is the only nullable parameter, and all parameters are passed on unchanged
     * and in order.
     */
    fun showError(
      title: String,
      message: String,
      errorMessageCode: String?,
      primaryButton: String,
      needInternationEmailMessage: Boolean
    ): NavDirections = NavigationAccountDirections.showError(title, message, errorMessageCode, primaryButton, needInternationEmailMessage)
  }
}
