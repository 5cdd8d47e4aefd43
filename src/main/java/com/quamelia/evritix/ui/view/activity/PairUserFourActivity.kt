/*
 * Pairing screen for up to four users with the connected machine. It inflates its own layout and
 * binds slots 1–4 to the view model's user1–user4 and their button, initials and name views. It
 * also shows the connected machine's name and offers a skip that cancels pairing.
 */
package com.quamelia.evritix.ui.view.activity

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.quamelia.evritix.databinding.ActivityPairUserFourBinding
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.util.binding.ActivityBindingDelegate

class PairUserFourActivity : BasePairUserActivity() {

    private val binding by ActivityBindingDelegate { activity: AppCompatActivity ->
        ActivityPairUserFourBinding.inflate(activity.layoutInflater)
    }
    override val activityContext: Activity = this

    override fun configureView() {
        setContentView(binding.root)

        binding.pairUserSkip.setOnClickListener {
            // The view model is told to cancel pairing before finish() closes the screen.
            viewModel.cancelPairing()
            finish()
        }
    }

    override fun configureObservers() {
        with(viewModel) {
            // Inside with(viewModel), super still refers to BasePairUserActivity, so the inherited
            // observer setup runs before this screen adds its own.
            super.configureObservers()

            // The lifecycle owner is named as this@PairUserFourActivity because a bare this here
            // would be the view model.
            connectedMachineName.observe(this@PairUserFourActivity) { connectedMachine ->
                binding.connectedDevice.text = connectedMachine
            }
        }
    }

    override fun configureUserSlots() {
        with(binding) {
            configureUserSlot(1, viewModel.user1, userOneButton, userOneInitials, userOneName)
            configureUserSlot(2, viewModel.user2, userTwoButton, userTwoInitials, userTwoName)
            configureUserSlot(3, viewModel.user3, userThreeButton, userThreeInitials, userThreeName)
            configureUserSlot(4, viewModel.user4, userFourButton, userFourInitials, userFourName)
        }
    }

    override fun configureHal() {
        viewModel.addHal(binding.halContainer, this, HalPosition.APPBAR)
    }
}
