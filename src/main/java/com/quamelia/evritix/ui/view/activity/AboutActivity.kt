package com.quamelia.evritix.ui.view.activity

import android.app.Activity
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import androidx.appcompat.app.AppCompatActivity

import com.quamelia.evritix.R
import com.quamelia.evritix.data.ObservableProperty
import com.quamelia.evritix.databinding.AcivityAboutBinding
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.ui.view.fragments.profile.ProfileAboutFragment
import com.quamelia.evritix.util.binding.ActivityBindingDelegate

class AboutActivity : BaseActivity() {
    override val activityContext: Activity = this

    private var profileAboutFragment: ProfileAboutFragment? = null
    private val binding by ActivityBindingDelegate { activity: AppCompatActivity ->
        AcivityAboutBinding.inflate(activity.layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.apply {
            // Finishes the activity outright instead of popping the fragment from the back stack.
            aboutBack.setOnClickListener { activityContext.finish() }
        }

        // The system back button also closes the activity rather than leaving an empty container.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // Add the about fragment to the container
        profileAboutFragment = ProfileAboutFragment.newInstance()
        profileAboutFragment?.let { fragment ->
            val transaction = supportFragmentManager.beginTransaction()
                .replace(R.id.about_activity_fragment_container, fragment)
            // The back stack entry is named after the fragment class.
            transaction.addToBackStack(fragment.javaClass.name)
            transaction.commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // we are not using the close button so hide it
        profileAboutFragment?.hideBackArrow()
        // mark this activity as interacted with, falling back to the application interaction
        interactionListenerManager.setUpInteractionObservable(
            interactedWith
                ?: ObservableProperty(MachineConnectionWrapper.InteractionStateListener.Interaction.Application)
        )
    }
}
