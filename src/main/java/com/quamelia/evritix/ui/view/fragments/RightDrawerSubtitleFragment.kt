/*
 * Hosts the subtitle list in the right drawer and links it to a view model shared at activity
 * scope. onViewCreated builds the adapter empty, then observeData fills it from the subtitleItems
 * flow while the view is started. A row click is turned into its track, or null for Off, and sent
 * to onSubtitleSelected.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelia.evritix.databinding.FragmentRightDrawerSubtitleBinding
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.RightDrawerSubtitleViewModel
import com.quamelia.evritix.viewmodel.SubtitleItem
import javax.inject.Inject
import kotlinx.coroutines.launch

class RightDrawerSubtitleFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): RightDrawerSubtitleFragment {
            return RightDrawerSubtitleFragment()
        }
    }

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * The layout is inflated with the fragment's own layoutInflater, and onCreateView returns its
     * root without attaching it to the container.
     */
    private val binding: FragmentRightDrawerSubtitleBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentRightDrawerSubtitleBinding.inflate(fragment.layoutInflater)
    }
    private lateinit var adapter: RightDrawerSubtitleAdapter

    /**
     * Scoped to the activity, so the fragments of that activity that ask for this view model get
     * the same instance, built by the injected factory.
     */
    private val viewModel: RightDrawerSubtitleViewModel by activityViewModels { modelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = RightDrawerSubtitleAdapter(emptyList()) {
            viewModel.onSubtitleSelected(
                when (it) {
                    is SubtitleItem.Off -> null
                    is SubtitleItem.Zh -> it.track
                    is SubtitleItem.En -> it.track
                }
            )
        }
        binding.rightDrawerSubtitleView.adapter = adapter
        binding.rightDrawerSubtitleView.layoutManager = LinearLayoutManager(context)
        // With no animator, the adapter's full-list refreshes redraw rows without change
        // animations.
        binding.rightDrawerSubtitleView.itemAnimator = null

        observeData()
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED, and it starts
            // again when the lifecycle returns there.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.subtitleItems.collect {
                    adapter.updateData(it)
                }
            }
        }
    }
}
