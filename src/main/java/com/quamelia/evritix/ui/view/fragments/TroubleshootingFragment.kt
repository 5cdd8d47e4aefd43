/*
 * Shows a list of troubleshooting tips inside a modal container and closes that container when the
 * close button or system back is pressed. Once the view exists, the view model is given the
 * resources, and its recyclerViewContent LiveData feeds the adapter. Each time the fragment
 * starts, it passes itself to the view model.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelia.evritix.adapter.troubleshooting.TroubleshootingAdapter
import com.quamelia.evritix.databinding.FragmentTroubleshootingBinding
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.util.binding.dataBindingByInflate
import com.quamelia.evritix.viewmodel.TroubleshootingViewModel
import javax.inject.Inject

class TroubleshootingFragment : BaseFragment(), ModalView {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * The factory is read only when viewModel is first accessed in onViewCreated, so modelFactory
     * must be injected before then.
     */
    private val viewModel: TroubleshootingViewModel by viewModels { modelFactory }
    private val binding by dataBindingByInflate(FragmentTroubleshootingBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the fragment as lifecycle owner, back presses are intercepted only while it is at
        // least started, and the callback is dropped when it is destroyed.
        baseActivity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismissTips()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onCreate(resources)
        configureRecyclerView()
        addButtonListener()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart(this)
    }

    private fun configureRecyclerView() {
        val adapter = TroubleshootingAdapter()
        with(binding) {
            troubleshootingList.layoutManager = LinearLayoutManager(requireContext())
            troubleshootingList.adapter = adapter

            // Tying the observer to viewLifecycleOwner stops updates after the view is destroyed
            // and avoids stacking observers if the view is recreated.
            viewModel.recyclerViewContent.observe(viewLifecycleOwner) {
                adapter.setItems(it)
            }
        }
    }

    private fun addButtonListener() {
        binding.troubleshootingCloseButton.setOnClickListener { dismissTips() }
    }

    /**
     * Both exits go through here; it does nothing when baseActivity is null.
     */
    private fun dismissTips() {
        baseActivity?.closeFragmentModalContainer()
    }
}
