package com.quamelia.evritix.ui.activeworkout

import android.os.Bundle
import android.view.View

import com.quamelia.evritix.receivers.PhoneOrientationSettingsObserver
import com.quamelia.evritix.ui.view.fragments.BaseFragment

/**
 * TODO : we need to look at whether or not this class should be constructed
 *  in the [onViewCreated] or [onCreate]?
 */
abstract class OrientationHandlingFragment : BaseFragment() {

    private var phoneOrientationConfigObserver: PhoneOrientationSettingsObserver? = null

    /**
     * Registers listeners
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new observer is made each time the view is created, matched by the unregister in
        // onDestroyView.
        phoneOrientationConfigObserver = PhoneOrientationSettingsObserver(requireActivity()).apply {
            register()
        }
    }

    override fun onDestroyView() {
        // Unregistered before the base teardown runs. The ?. covers a view whose observer was
        // never made.
        phoneOrientationConfigObserver?.unregister()
        super.onDestroyView()
    }
}
