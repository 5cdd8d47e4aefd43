/*
 * Shows a consent prompt as a plain fragment rather than a dialog. The close and secondary buttons
 * just close it, while the primary button first starts the biometric data consent screen with a
 * journal origin and then closes it. Every action goes through baseActivity, so when there is no
 * such activity the clicks do nothing.
 */
package com.quamelia.evritix.ui.view.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quamelia.evritix.data.enums.BiometricNavigationOrigin
import com.quamelia.evritix.databinding.BiometricConsentModalBinding
import com.quamelia.evritix.ui.view.activity.BiometricDataConsentActivity
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate

class BiometricConsentModalFragment : BaseFragment(), ModalView {

    private val binding: BiometricConsentModalBinding by FragmentBindingDelegate { fragment: Fragment ->
        BiometricConsentModalBinding.inflate(fragment.layoutInflater)
    }

    /**
     * The binding comes from the delegate's own inflater, so the passed inflater and container go
     * unused. Tying the binding to the view lifecycle stops bound data from updating once the view
     * is gone.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            closeBtn.setOnClickListener {
                baseActivity?.closeFragment(this@BiometricConsentModalFragment)
            }

            secondaryBtn.setOnClickListener {
                baseActivity?.closeFragment(this@BiometricConsentModalFragment)
            }

            primaryBtn.setOnClickListener {
                showBiometricConsent()
                baseActivity?.closeFragment(this@BiometricConsentModalFragment)
            }
        }
    }

    private fun showBiometricConsent() {
        // Nothing is started when there is no base activity to launch from.
        baseActivity?.let { baseActivity ->
            BiometricDataConsentActivity.start(baseActivity, BiometricNavigationOrigin.FROM_JOURNAL)
        }
    }

    companion object {
        fun newInstance(): BiometricConsentModalFragment {
            return BiometricConsentModalFragment()
        }
    }
}
