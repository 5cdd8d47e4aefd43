/*
 * Two-user variant of the pairing screen. It inflates its own layout, binds slots 1 and 2 to the
 * view model's user1 and user2, and shows the connected machine's name. Skipping cancels pairing
 * and closes the screen.
 */
package com.quamelia.evritix.ui.view.activity

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.quamelia.evritix.databinding.ActivityPairUserTwoBinding
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.util.binding.ActivityBindingDelegate

class PairUserTwoActivity : BasePairUserActivity() {

    private val binding by ActivityBindingDelegate { activity: AppCompatActivity ->
        ActivityPairUserTwoBinding.inflate(activity.layoutInflater)
    }
    override val activityContext: Activity = this

    override fun configureView() {
        setContentView(binding.root)

        binding.pairUserSkip.setOnClickListener {
            viewModel.cancelPairing()
            finish()
        }
    }

    override fun configureObservers() {
        with(viewModel) {
            // super still targets the activity's parent here, not the view model, so inherited
            // observers are set up first.
            super.configureObservers()

            // A bare this would be the view model inside with, so the activity is named as
            // lifecycle owner.
            connectedMachineName.observe(this@PairUserTwoActivity) { connectedMachine ->
                binding.connectedDevice.text = connectedMachine
            }
        }
    }

    override fun configureUserSlots() {
        with(binding) {
            configureUserSlot(1, viewModel.user1, userOneButton, userOneInitials, userOneName)
            configureUserSlot(2, viewModel.user2, userTwoButton, userTwoInitials, userTwoName)
        }
    }

    override fun configureHal() {
        viewModel.addHal(binding.halContainer, this, HalPosition.APPBAR)
    }
}
