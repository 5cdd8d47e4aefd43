/*
 * Shows the privacy center menu as a grid of cards and turns the view model's outputs into screen
 * actions. Card clicks go from the adapter to viewModel.onClick, and the view model answers
 * through observed streams. These streams carry a URL to open, navigation directions, a request
 * for the biometric consent screen, or a new menu list. State analytics are sent when the view is
 * created and again when the fragment is about to reappear.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.CardViewListAdapter
import com.quamelia.evritix.adapter.itemDecoration.ItemDecoration
import com.quamelia.evritix.data.enums.BiometricNavigationOrigin
import com.quamelia.evritix.databinding.FragmentPrivacyCenterBinding
import com.quamelia.evritix.ui.view.activity.AnalyticsHelperListeners
import com.quamelia.evritix.ui.view.activity.BiometricDataConsentActivity
import com.quamelia.evritix.ui.view.activity.WebViewActivity
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.profile.PrivacyCenterViewModel

import javax.inject.Inject

import androidx.lifecycle.ViewModelProvider

class PrivacyCenterFragment : BaseFragment(), AnalyticsHelperListeners {

    /**
     * Must be set before viewModel is first read, because the viewModels delegate asks this
     * factory for the instance on first access.
     */
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    private val binding: FragmentPrivacyCenterBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentPrivacyCenterBinding.inflate(fragment.layoutInflater)
    }
    private val viewModel: PrivacyCenterViewModel by viewModels { modelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the observers so that the menu-items observer below has an adapter to
        // fill.
        val privacyCenterAdapter = CardViewListAdapter(onClickListener = viewModel::onClick)

        viewModel.url.observe(viewLifecycleOwner, EventObserver { onShowUrl(it) })

        viewModel.navigationDirections.observe(viewLifecycleOwner, EventObserver { navigate(it) })

        viewModel.openBiometric.observe(viewLifecycleOwner, EventObserver {
            // If baseActivity is null here, the biometric screen is not started.
            baseActivity?.let { activity ->
                BiometricDataConsentActivity.start(activity, BiometricNavigationOrigin.FROM_PRIVACY_CENTER)
            }
        })

        // Each emitted list replaces the adapter's data.
        viewModel.privacyCenterMenuItems.observe(viewLifecycleOwner) {
            privacyCenterAdapter.setData(it)
        }

        binding.privacyCenterBackArrow.setOnClickListener {
            onActivityBackPressed()
        }

        // Both values come from resources. The same column count goes to the layout manager and to
        // the spacing decoration, so the grid and its spacing stay in step.
        val numberOfColumns = resources.getInteger(R.integer.profile_menu_num_columns)
        val verticalSpacingBetween = resources.getDimensionPixelSize(R.dimen.profile_menu_vertical_spacing)

        binding.recyclerViewPrivacyCenter.layoutManager = GridLayoutManager(context, numberOfColumns)
        binding.recyclerViewPrivacyCenter.addItemDecoration(
            ItemDecoration(
                numberOfColumns,
                verticalSpacingBetween,
                false,
                false,
                false
            )
        )
        binding.recyclerViewPrivacyCenter.adapter = privacyCenterAdapter

        // Also called from onFragmentAboutToReappear.
        viewModel.trackStateAnalytics()
    }

    override fun onActivityBackPressed() {
        activity?.onBackPressed()
    }

    override fun onFragmentAboutToReappear() {
        viewModel.trackStateAnalytics()
    }

    private fun onShowUrl(url: String) {
        // When true, the URL goes to whatever app handles ACTION_VIEW. Otherwise it opens in the
        // in-app WebViewActivity, passed under the "URL Parameter" extra. With a null
        // baseActivity, neither path starts anything.
        if (viewModel.supportsExternalLinks) {
            baseActivity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            val intent = Intent(activity, WebViewActivity::class.java).apply {
                putExtra("URL Parameter", url)
            }
            baseActivity?.startActivity(intent)
        }
    }
}
