/*
 * Shows a list of volume entries in a RecyclerView, fed by a RightDrawerVolumeViewModel that is
 * built from an injected factory. Once the view exists, the mix config LiveData replaces the
 * adapter's data, and master-volume events ask the adapter to refresh its master entry. On every
 * start the fragment registers itself with the view model as an interaction listener.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.databinding.FragmentRightDrawerVolumeListBinding
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.RightDrawerVolumeViewModel
import javax.inject.Inject

class RightDrawerVolumeFragment : BaseFragment() {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    private val binding by FragmentBindingDelegate {
        FragmentRightDrawerVolumeListBinding.inflate(it.layoutInflater)
    }

    private lateinit var adapter: RightDrawerVolumeAdapter

    /**
     * Created lazily on first access, which reads modelFactory, so injection has to happen before
     * onViewCreated.
     */
    private val viewModel by viewModels<RightDrawerVolumeViewModel> { modelFactory }

    companion object {
        @JvmStatic
        fun newInstance(): RightDrawerVolumeFragment {
            return RightDrawerVolumeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = RightDrawerVolumeAdapter(viewModel)
        binding.rightDrawerVolumeRecyclerView.adapter = adapter
        // With no item animator, data updates redraw rows without animating changed items.
        binding.rightDrawerVolumeRecyclerView.itemAnimator = null

        // Tying the observer to viewLifecycleOwner stops updates to this adapter once the view is
        // destroyed.
        viewModel.getVolumeMixConfig().observe(viewLifecycleOwner) { adapter.updateData(it) }

        viewModel.updateMasterVolume.observe(viewLifecycleOwner, EventObserver {
            adapter.notifyMasterVolume()
        })
    }

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so registration repeats each time the fragment starts again.
        viewModel.configureUserInteractionListener(this)
    }

}
