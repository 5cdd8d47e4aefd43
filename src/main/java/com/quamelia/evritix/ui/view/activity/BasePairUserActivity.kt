/*
 * Drives a screen where the user picks one of a machine's profile slots to pair with. The slot
 * widgets, the hal and the rest of the view are left to subclasses through three abstract hooks.
 * onCreate wires the fragment result listener and view-model observers before the subclass builds
 * its slots and view, then asks the view model for the connected machine name and registers this
 * activity for user interaction. Tapping an empty slot opens a PairUserModalFragment, and the
 * chosen slot index returns through the fragment result and goes to the view model. The view
 * model's events then drive error modals, the membership check, and home or login navigation.
 */
package com.quamelia.evritix.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.R
import com.quamelia.evritix.data.MachineProfile
import com.quamelia.evritix.data.enums.MachineConnectionResult
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.ui.view.modal.GettingMembershipModalFragment
import com.quamelia.evritix.ui.view.modal.PairUserModalFragment
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.viewmodel.PairUserViewModel
import javax.inject.Inject

abstract class BasePairUserActivity : BaseActivity() {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * Created lazily through modelFactory, so modelFactory must already be injected when onCreate
     * first reads viewModel in configureObservers.
     */
    protected val viewModel: PairUserViewModel by viewModels { modelFactory }

    companion object {
        /**
         * Fragment tag for the too-many-machines modal; onCreate uses it to find that modal again
         * after recreation.
         */
        const val TooManyMachinesErrorTag = "TooManyMachinesError"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBackEnabled(false)

        // Runs before the subclass hooks; configureObservers is open, so an override should call
        // super to keep the spinner, error and navigation events connected.
        setFragmentResultListener()
        configureObservers()

        configureUserSlots()
        configureView()

        configureHal()
        viewModel.getConnectedMachineName()
        viewModel.configureUserInteractionListener(this)
        viewModel.trackActionManageProfileSlots()

        // A modal restored by the fragment manager is a new instance whose listener was never set;
        // reattaching it here keeps its primary button reaching errorModalPrimaryClicked.
        if (savedInstanceState != null) {
            val fragment = supportFragmentManager.findFragmentByTag(TooManyMachinesErrorTag) as? ErrorModalFragment
            fragment?.listener = this
        }
    }

    open fun configureObservers() {
        // Ties the shared spinner counter to the view model's loading state.
        liveDataSpinnerCounter.connectToMainLiveData(viewModel.isLoading)

        viewModel.showErrorMessageEvent.observe(this, EventObserver {
            showErrorMessage()
        })

        viewModel.tooManyMachinesEvent.observe(this, EventObserver {
            showTooManyMachinesMessage()
        })

        viewModel.navigateToHomeEvent.observe(this, EventObserver {
            navigateToHome(it)
        })

        // The membership modal calls navigateToHome with this event's result only after it is
        // dismissed.
        viewModel.gettingMembershipEvent.observe(this, EventObserver {
            showGettingMembership {
                navigateToHome(it)
            }
        })

        viewModel.navigateToLoginEvent.observe(this, EventObserver {
            navigateToLogin()
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so the slot rows are refreshed each time the
        // screen comes back to the foreground.
        viewModel.getMachineUsers()
    }

    /** Listens for the user slot chosen in the pair user modal */
    private fun setFragmentResultListener() {
        // The request key and the "result" key must match what PairUserModalFragment sends; a
        // bundle without "result" reads as 0 and selects slot 0.
        supportFragmentManager.setFragmentResultListener("PairUserModalFragmentTag", this) { _, bundle ->
            val index = bundle.getInt("result")
            viewModel.userSlotSelected(index)
        }
    }

    /** Navigate to the Home Activity */
    private fun navigateToHome(result: MachineConnectionResult) {
        val extras = Bundle()
        // The result is sent as its enum ordinal, so the receiving side must map it back with the
        // same enum order; reordering MachineConnectionResult changes the meaning.
        extras.putInt("connectionResult", result.ordinal)
        // NEW_TASK with CLEAR_TASK removes this activity and every activity under it, so home
        // becomes the only screen in the task.
        navigateToActivity(HomeActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, extras)
    }

    /** Displays the TooManyMachinesError modal */
    private fun showTooManyMachinesMessage() {
        val fragment = ErrorModalFragment.newInstance(ErrorModalType.TOO_MANY_MACHINES_ERROR)
        fragment.listener = this
        // Shown under the tag that onCreate looks up after recreation.
        displayAlertView(fragment, TooManyMachinesErrorTag)
    }

    /** Displays the GenericError modal */
    private fun showErrorMessage() {
        val title = getString(R.string.generic_error_title)
        val description = viewModel.getGenericErrorDescription(this)
        val button1Title = getString(R.string.error_generic_ok)
        // No listener is set, so this modal's button does not reach errorModalPrimaryClicked and
        // the screen stays open.
        val fragment = ErrorModalFragment.newInstance(title, description, primaryButton = button1Title)
        displayAlertView(fragment, null)
    }

    /** Displays the checking membership screen */
    private fun showGettingMembership(actionAfterDismiss: () -> Unit) {
        val fragment = GettingMembershipModalFragment(actionAfterDismiss)
        displayAlertView(fragment)
    }

    override fun errorModalPrimaryClicked(errorModalType: ErrorModalType?) {
        super.errorModalPrimaryClicked(errorModalType)
        // Reached from the too-many-machines modal: pairing is cancelled, then the screen closes.
        viewModel.cancelPairing()
        finish()
    }
    
    /**
     * Shows confirmation modal before configuring the user profile.
     */
    private fun showConfirmationModal(userIndex: Int) {
        val fragment = PairUserModalFragment.newInstance(userIndex)
        displayAlertView(fragment)
    }

    /** Navigates to the login screen. */
    private fun navigateToLogin() {
        OnboardingActivity.startLogin(this, null, true)
    }

    /** Configure the machine user row with the given user Live Data. */
    protected fun configureUserSlot(
        index: Int,
        userLiveData: LiveData<MachineProfile?>,
        button: ImageButton,
        initials: TextView,
        name: TextView,
    ) {
        // Each tap opens the confirmation modal for this slot's index, whether or not the button
        // is currently visible.
        button.setOnClickListener { this.showConfirmationModal(index) }
        userLiveData.observe(this) { profile ->
            button.visibility = if (profile != null) View.INVISIBLE else View.VISIBLE
            initials.visibility = if (profile == null) View.INVISIBLE else View.VISIBLE
            initials.text = profile?.initials() ?: ""
            name.text = profile?.firstNameLastInitial() ?: ""
        }
    }

    protected abstract fun configureHal()
    protected abstract fun configureUserSlots()
    protected abstract fun configureView()
}
