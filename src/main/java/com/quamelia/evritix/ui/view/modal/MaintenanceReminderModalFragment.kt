/*
 * A maintenance reminder modal whose dialog is built from an inflated layout; its primary button,
 * the only control given a listener, dismisses it. Each time the dialog starts, its window
 * background is made transparent and a maintenance-reminder event is tracked through the injected
 * analytics manager. TAG and newInstance give callers a name and a way to create and show it.
 */
package com.quamelia.evritix.ui.view.modal

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.quamelia.evritix.databinding.FragmentMaintenanceReminderModalBinding
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate
import javax.inject.Inject

class MaintenanceReminderModalFragment : BaseModalFragment() {

    companion object {
        const val TAG = "MaintenanceReminderModalFragment"
        fun newInstance(): MaintenanceReminderModalFragment {
            return MaintenanceReminderModalFragment()
        }
    }

    @Inject
    lateinit var legacyAnalyticsMgr: LegacyAnalyticsMgr

    private val binding by DialogFragmentBindingDelegate(
        { dialogFragment: DialogFragment ->
            FragmentMaintenanceReminderModalBinding.inflate(dialogFragment.layoutInflater)
        },
        false
    )

    /**
     * @param savedInstanceState The last saved instance state of the Fragment, or null if this is a
     * freshly created Fragment.
     * @return A new [Dialog] that will be managed by this Fragment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = binding.root

        with(binding) {
            primaryBtn.setOnClickListener {
                dismiss()
            }
        }
        return createDialogFromView(view) ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window

        // The transparent background lets the layout's own background show in place of the default
        // dialog window frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // onStart runs again whenever the dialog returns to the foreground, so this event can be
        // tracked more than once per showing.
        legacyAnalyticsMgr.trackStateMaintenanceReminder()
    }
}
