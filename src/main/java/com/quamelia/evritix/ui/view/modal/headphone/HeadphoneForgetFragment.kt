/*
 * Asks the user to confirm forgetting a headphone device. newInstance stores the device in the
 * arguments bundle. On accept, the listener reads the device back and passes it to the view model,
 * then closes the dialog; dismiss only closes it.
 */
package com.quamelia.evritix.ui.view.modal.headphone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import com.quamelia.evritix.databinding.FragmentHeadphoneForgetBinding
import com.quamelia.evritix.ui.view.modal.BaseModalFragment
import javax.inject.Inject

class HeadphoneForgetFragment : BaseModalFragment() {
    private var _binding: FragmentHeadphoneForgetBinding? = null
    /**
     * Throws if read while _binding is null, so use it only after onCreateView has set it.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on the first accept click through the injected modelFactory, which must be
     * set by then.
     */
    private val viewModel: HeadphoneForgetViewModel by viewModels { modelFactory }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentHeadphoneForgetBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnAccept.setOnClickListener {
            // With no arguments or no stored device, forget is skipped but the dialog still
            // closes.
            arguments?.getParcelable<BleHeadphonesDevice>(HEADPHONE_ARG)?.let {
                viewModel.forget(it)
            }
            dismiss()
        }

        binding.btnDismiss.setOnClickListener{
            dismiss()
        }
    }


    companion object {
        const val TAG = "HEADPHONE_FORGET_FRAGMENT_TAG"
        private const val HEADPHONE_ARG = "HEADPHONE_ARG"
        fun newInstance(headphoneDevice: BleHeadphonesDevice): HeadphoneForgetFragment =
            HeadphoneForgetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(HEADPHONE_ARG, headphoneDevice)
                }
            }
    }
}
