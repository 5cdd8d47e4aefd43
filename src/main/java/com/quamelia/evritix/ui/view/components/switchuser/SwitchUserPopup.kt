/*
 * Shows a dropdown of machine profiles with add, manage and log-out actions, passes each choice to
 * a callback from the caller, then closes. show works as a toggle. When closed, it caps the
 * height, anchors the popup under the given view, asks the view model to load data and observes
 * profiles, network state and log-out availability. When already open, it dismisses. Every way the
 * window closes goes through dismiss, which clears the callback and the open flag.
 */
package com.quamelia.evritix.ui.view.components.switchuser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.ProfilePopupMenuAdapter
import com.quamelia.evritix.data.MachineProfile
import com.quamelia.evritix.databinding.PopupMachineProfilesBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.util.getScreenHeight

class SwitchUserPopup(context: Context, private val viewModel: SwitchUserViewModel) : View(context) {
    private val popupBinding = PopupMachineProfilesBinding.inflate(LayoutInflater.from(context))
    /**
     * Fixed width from a dimension resource, height wraps content, and the window is focusable.
     */
    private var popupWindow: PopupWindow = PopupWindow(
        popupBinding.root,
        resources.getDimensionPixelSize(R.dimen.switch_user_popup_width),
        LinearLayout.LayoutParams.WRAP_CONTENT,
        true
    )
    private lateinit var profileMenuAdapter: ProfilePopupMenuAdapter
    /**
     * Set by show and cleared by dismiss, so clicks after closing reach no one.
     */
    private var callback: SwitchUserPopupCallBack? = null

    /**
     * Set at the end of an opening show and cleared in dismiss; it decides whether show opens or
     * closes.
     */
    private var isPopupWindowShowing = false

    init {
        configureProfileMenu()
    }

    fun isPopupWindowShowing(): Boolean = isPopupWindowShowing

    private fun configureProfileMenu() {
        popupWindow.isOutsideTouchable = true
        popupBinding.nestedScroll.isNestedScrollingEnabled = false
        // When the window closes by an outside touch, this routes through dismiss so the callback
        // and flag are reset too.
        popupWindow.setOnDismissListener {
            dismiss()
        }
    }

    private fun setMaxHeight() {
        val appBarHeight = resources.getDimensionPixelSize(R.dimen.app_bar_height)
        val bottomNavigationHeight = resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)
        // Example: screen 2000 px, bottom nav 150, app bar 160 gives a list container capped at
        // 1690 px.
        val maxHeight = getScreenHeight(context) - bottomNavigationHeight - appBarHeight
        val containerLayoutParams = popupBinding.profileListContainer.layoutParams as ConstraintLayout.LayoutParams
        containerLayoutParams.matchConstraintMaxHeight = maxHeight
    }

    private fun configureProfilesAdapter(viewLifecycleOwner: LifecycleOwner) {
        // A new adapter is built on every opening.
        profileMenuAdapter = ProfilePopupMenuAdapter(viewModel.appSupportsUserSlots)
        profileMenuAdapter.setClickListener(::onMachineProfileSelected)
        with(popupBinding.profileList) {
            layoutManager = LinearLayoutManager(context)
            adapter = profileMenuAdapter
        }
        // Each opening adds an observer tied to the given lifecycle owner.
        viewModel.availableMachineProfiles.observe(viewLifecycleOwner) { list ->
            popupBinding.bottomDivider2.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            profileMenuAdapter.updateListProfiles(list)
        }
    }

    private fun onMachineProfileSelected(selectedProfile: MachineProfile) {
        // The callback runs before dismiss because dismiss sets it to null.
        callback?.switchUser(selectedProfile)
        dismiss()
    }

    private fun configureProfilePopupButtonListeners(lifecycleOwner: LifecycleOwner) {
        popupBinding.popupManageProfiles.onClick { onManageProfilesClicked() }

        popupBinding.popupMachineProfilesBtnAddProfile.onClick {
            callback?.addProfile()
            dismiss()
        }

        popupBinding.popupLogOut.onClick {
            callback?.logOut()
            dismiss()
        }

        // The log-out row shows only while hasLogOut is true.
        viewModel.hasLogOut.observe(lifecycleOwner) {
            popupBinding.popupLogOut.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun onManageProfilesClicked() {
        viewModel.trackActionManageProfileSlots()
        callback?.manageProfile()
        dismiss()
    }

    private fun onNetworkConnectionChanged(lifecycleOwner: LifecycleOwner) {
        // Manage profiles is offered only while the network is available.
        viewModel.isNetworkAvailable.observe(lifecycleOwner) {
            if (it)
                popupBinding.popupManageProfiles.show()
            else
                popupBinding.popupManageProfiles.hide()
        }
    }

    fun show(
        callBack: SwitchUserPopupCallBack,
        profileIconContainer: View,
        lifecycleOwner: LifecycleOwner
    ) {
        callback = callBack
        if (!isPopupWindowShowing) {
            // The height cap is set before showAsDropDown so the first layout uses it.
            setMaxHeight()
            popupWindow.showAsDropDown(profileIconContainer)
            viewModel.initData()
            configureProfilesAdapter(lifecycleOwner)
            onNetworkConnectionChanged(lifecycleOwner)
            configureProfilePopupButtonListeners(lifecycleOwner)
            isPopupWindowShowing = true
        } else {
            dismiss()
        }
    }

    fun dismiss() {
        popupWindow.dismiss()
        callback = null
        isPopupWindowShowing = false
    }

    interface SwitchUserPopupCallBack {
        fun addProfile()
        fun logOut()
        fun manageProfile()
        fun switchUser(selectedProfile: MachineProfile)
    }
}
