/*
 * Shows What's New slides in a dialog whose pager moves only through the Next button.
 * onCreateDialog inflates the binding and runs setupViews, which builds the adapter that checkPage
 * and navigateToNext depend on. A page counter drives both the button label and the pager
 * position, and stepping past the last slide dismisses the dialog. Each dismissal notifies the
 * host context if it implements the listener, and onResume sizes the window and records a state
 * event.
 */
package com.quamelia.evritix.ui.view.modal.whatsnew

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.UiUpdateModalBinding
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.ui.contract.HomeContract
import com.quamelia.evritix.ui.view.modal.BaseModalFragment
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate
import jrny.analytics.JrnyAnalyticEvent
import javax.inject.Inject

class VersionUpdateModal : BaseModalFragment() {
    /**
     * This mirrors the pager's current item and is only ever increased, by navigateToNext.
     */
    private var page = 0

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var presenter: HomeContract.Presenter

    @Inject
    lateinit var buildUtils: BuildUtils

    @Inject
    lateinit var firebaseConfigRepository: FirebaseConfigRepository

    @Inject
    lateinit var legacyAnalyticsMgr: LegacyAnalyticsMgr

    private val binding by DialogFragmentBindingDelegate({ dialogFragment: DialogFragment ->
        UiUpdateModalBinding.inflate(
            dialogFragment.layoutInflater
        )
    }, false)
    /**
     * This is assigned in setupViews, which must run before checkPage or navigateToNext touch it.
     */
    private lateinit var adapter: VersionUpdateAdapter

    override fun onResume() {
        super.onResume()

        val width = resources.getDimensionPixelSize(R.dimen.ui_update_modal_width)
        val height = resources.getDimensionPixelSize(R.dimen.ui_update_modal_height)

        // The window is given a fixed pixel size taken from dimension resources, and nothing
        // happens if the dialog or its window is null.
        dialog?.window?.setLayout(width, height)

        legacyAnalyticsMgr.trackStateCommon(LegacyAnalyticsMgr.StateType.AppUpdateModal,LegacyAnalyticsMgr.Screen.AppUpdateModal)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = binding.root
        setupViews()
        baseActivity?.jrnyEventTracker?.trackEvent(JrnyAnalyticEvent.Onboarding.WhatsNewDisplayed())
        // The base dialog is used if no dialog can be built from the inflated view.
        return createDialogFromView(rootView, true)
            ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        notifyUserClosedModal()
    }

    private fun setupViews() {
        binding.nextButton.setOnClickListener { navigateToNext() }

        val useSbcSlides = buildUtils.buildFeatureCapabilities.useSbcWhatsNewSlides
        adapter = VersionUpdateAdapter(
            this,
            firebaseConfigRepository,
            settingsManager,
            useSbcSlides
        )
        binding.uiUpdatePager.adapter = adapter
        // Swiping is turned off so the pager cannot drift away from the page counter.
        binding.uiUpdatePager.isUserInputEnabled = false

        // The dot indicators are attached only when there are at least two slides.
        if (adapter.itemCount > 1) {
            binding.dotsTabLayout.isEnabled = false
            TabLayoutMediator(
                binding.dotsTabLayout,
                binding.uiUpdatePager
            ) { tab: TabLayout.Tab, _: Int -> tab.view.isClickable = false }.attach()
        }

        // The close action is recorded before dismissal, and dismissal then triggers onDismiss and
        // the listener callback.
        binding.modalCloseButton.setOnClickListener {
            legacyAnalyticsMgr.trackActionCommon(LegacyAnalyticsMgr.ActionType.AppUpdateModalClose,LegacyAnalyticsMgr.Screen.AppUpdateModal)
            dismiss()
        }

        checkPage()
    }

    private fun navigateToNext() {
        page++
        checkPage()
        // checkPage runs before the pager moves, so past the end it has already called dismiss
        // when setCurrentItem is reached.
        binding.uiUpdatePager.setCurrentItem(page, false)
    }

    private fun checkPage() {
        // check first page
        if (page == adapter.getItemViewType(0)) {
            binding.nextButton.setText(R.string.ui_update_button_learn_more)
        } else {
            binding.nextButton.setText(R.string.next_button)
        }

        // check last page
        if (page >= adapter.itemCount - 1) {
            binding.nextButton.setText(R.string.ui_update_button_get_started)
        }

        // dismiss if they press get started past the end of the viewPager
        if (page >= adapter.itemCount) {
            dismiss()
        }
    }

    private fun notifyUserClosedModal() {
        val fragmentContext = context
        // Only a host context that implements the listener is told about the close; any other
        // context is skipped silently.
        if (fragmentContext is OnVersionUpdateModalClosedListener) {
            fragmentContext.onVersionUpdateModalClosed()
        }
    }

    /**
     * The host context implements this to learn when the modal closes for any reason.
     */
    interface OnVersionUpdateModalClosedListener {
        fun onVersionUpdateModalClosed()
    }
}
