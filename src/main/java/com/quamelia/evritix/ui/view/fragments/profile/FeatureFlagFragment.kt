/*
 * Shows a grid of feature flags inside the profile "about" layout, reusing its back button, title
 * text and recycler view. The view model's featureFlagData LiveData is pushed into
 * FeatureFlagAdapter, and the view model's columnsCount sets both the grid span and the two item
 * decorations. The binding delegate inflates the layout, onCreateView returns its root, and
 * onViewCreated then wires the back button, title, observer and list.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.FeatureFlagAdapter
import com.quamelia.evritix.adapter.itemDecoration.profile.ProfileBorderDecoration
import com.quamelia.evritix.adapter.itemDecoration.profile.ProfileItemDecoration
import com.quamelia.evritix.databinding.FragmentProfileAboutBinding
import com.quamelia.evritix.ui.view.activity.AnalyticsHelperListeners
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.profile.FeatureFlagViewModel
import javax.inject.Inject

class FeatureFlagFragment : BaseFragment(), AnalyticsHelperListeners {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * Inflated from the fragment's own layoutInflater, so the container passed to onCreateView is
     * not used as a parent.
     */
    private val binding: FragmentProfileAboutBinding by FragmentBindingDelegate { fragment ->
        FragmentProfileAboutBinding.inflate(fragment.layoutInflater)
    }
    /**
     * Created lazily on first access, so modelFactory must be injected before onViewCreated runs.
     */
    private val viewModel: FeatureFlagViewModel by viewModels {
        modelFactory
    }
    private val featureFlagAdapter = FeatureFlagAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.back.setOnClickListener {
            onActivityBackPressed()
        }

        binding.aboutApp.text = this@FeatureFlagFragment.getString(R.string.feature_flags_title)
        viewModel.featureFlagData.observe(viewLifecycleOwner) {
            // The non-null assertion throws if the LiveData emits null.
            featureFlagAdapter.setData(it!!)
        }
        configureFeatureFlags()
    }

    override fun onActivityBackPressed() {
        activity?.onBackPressed()
    }

    override fun onFragmentAboutToReappear() {
        // Not needed
    }

    private fun configureFeatureFlags() {
        binding.recyclerViewProfileAbout.apply {
            adapter = featureFlagAdapter
            // The same columnsCount is passed to both decorations, so all three stay on one column
            // layout.
            layoutManager = GridLayoutManager(context, viewModel.columnsCount)

            val spacing = resources.getDimensionPixelSize(R.dimen.profile_about_list_spacing)
            val padding = resources.getDimensionPixelSize(R.dimen.profile_about_list_padding)

            addItemDecoration(ProfileItemDecoration(padding, viewModel.columnsCount))

            // "activity as Context" throws if the fragment is not attached when this runs.
            addItemDecoration(
                    ProfileBorderDecoration(
                            spacing,
                            ContextCompat.getColor(activity as Context, R.color.chart_gray),
                            viewModel.columnsCount
                    )
            )
        }
    }
}
