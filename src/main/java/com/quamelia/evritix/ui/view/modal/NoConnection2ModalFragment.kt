/*
 * Builds the no-connection dialog and fills it with status-specific text and layout.
 * onCreateDialog runs setupViews, which reads the network status and optional product from the
 * arguments, wires the dismiss and Wi-Fi buttons, and then calls updateNetworkStatusMessaging.
 * That override finds a root view and hands off to updateCommonNetworkStatusMessaging in the
 * companion, which sets the message, title and visibility. When asked to, it also recolours the
 * modal and rebuilds the vertical chain of its constraints. newInstance writes the arguments that
 * setupViews later reads back.
 */
package com.quamelia.evritix.ui.view.modal

import androidx.fragment.app.DialogFragment
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.databinding.FragmentNoConnection2Binding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate

import timber.log.Timber

class NoConnection2ModalFragment : InternetStateDialogModalFragment() {

    /**
     * Inflated from the fragment's layoutInflater and not tied to a view lifecycle, because the
     * dialog is built directly from binding.root inside onCreateDialog.
     */
    private val binding: FragmentNoConnection2Binding by DialogFragmentBindingDelegate(
        bindingFactory = { dialogFragment: DialogFragment ->
            FragmentNoConnection2Binding.inflate(dialogFragment.layoutInflater)
        },
        isViewLifecycleAware = false
    )
    /**
     * Stays null when no product was passed, which later selects the generic no-connection
     * message.
     */
    private var productId: ProductId? = null
    /**
     * Used as is when the argument is missing or is not a MipNetworkStatus.
     */
    private var mipNetworkStatus: MipNetworkStatus = MipNetworkStatus.NO_NETWORK

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run before the dialog is created, so the root already carries its text, listeners
        // and constraints when it is wrapped.
        setupViews()
        return createDialogFromView(binding.root) ?: super.onCreateDialog(savedInstanceState)
    }

    private fun setupViews() {
        // Each argument is read on its own, so a bad or missing status still leaves the product to
        // be read, and the reverse.
        arguments?.let {
            (it.getSerializable(MIP_NETWORK_STATUS) as? MipNetworkStatus)?.let { status ->
                mipNetworkStatus = status
            }
            // newInstance only stores a product when it is non-null, so a missing key leaves
            // productId null.
            if (it.containsKey(PRODUCT_ID)) {
                productId = it.getSerializable(PRODUCT_ID) as? ProductId
            }
        }

        binding.noConnection2DismissButton.setOnClickListener {
            dismiss()
        }

        binding.noConnection2WifiButton.setOnClickListener {
            showWifiSettings()
        }
        // Passing true here always applies the restyled image, background colour and constraint
        // chain to this modal.
        updateNetworkStatusMessaging(
            mipNetworkStatus = mipNetworkStatus,
            containerView = binding.root,
            switchTextOnModal = true,
            productId = productId
        )
    }

    override fun updateNetworkStatusMessaging(
        mipNetworkStatus: MipNetworkStatus,
        containerView: View?,
        switchTextOnModal: Boolean,
        productId: ProductId?
    ) {
        // Prefers the given container and falls back to the dialog's decor view; if both are null,
        // nothing is updated.
        val view = containerView ?: dialog?.window?.decorView ?: return
        // This dialog never needs a network to proceed, so the "required" message is never chosen
        // from here.
        updateCommonNetworkStatusMessaging(
            mipNetworkStatus,
            view,
            isNetworkRequiredToProceed = false,
            switchTextOnModal = switchTextOnModal,
            productId = productId
        )
    }

    companion object {
        private const val MIP_NETWORK_STATUS = "MipNetworkStatus"
        private const val PRODUCT_ID = "ProductId"

        /**
         * Shared by callers with their own container view; every lookup tolerates a missing view,
         * so a layout without some of these ids is only partly updated.
         */
        fun updateCommonNetworkStatusMessaging(
            mipNetworkStatus: MipNetworkStatus,
            containerView: View,
            isNetworkRequiredToProceed: Boolean,
            switchTextOnModal: Boolean = false,
            productId: ProductId?
        ) {
            Timber.d("updateCommonNetworkStatusMessaging $mipNetworkStatus")
            // The safe casts turn a view of an unexpected type into null, so that view is skipped
            // rather than causing a crash.
            val noConnectionTitle = containerView.findViewById<View>(R.id.no_connection2_title) as? TextView
            val noConnectionMessage = containerView.findViewById<TextView>(R.id.no_network_connection_msg)
            val noInternetConnectionLl = containerView.findViewById<View>(R.id.no_internet_connection) as? LinearLayout
            val modalBackground = containerView.findViewById<View>(R.id.no_connection_image) as? ImageView
            val noConnectionModal = containerView.findViewById<ConstraintLayout>(R.id.no_connection_modal)
            if (isNetworkRequiredToProceed) {
                noConnectionMessage?.text = containerView.context.getString(R.string.currently_offline_msg_required)
            }
            // Runs after the "required" check and overwrites it. For example, required = true with
            // a null product ends with no_connection_message, and the "required" text survives
            // only for a product that has offline workouts.
            if (productId == null || !productId.hasOfflineWorkouts()) {
                noConnectionMessage?.text = containerView.context.getString(R.string.no_connection_message)
            }
            if (switchTextOnModal) {
                modalBackground?.setImageResource(R.drawable.ic_no_wifi_small_modal)
                noConnectionModal?.setBackgroundColor(containerView.context.getColor(R.color.medium_blue))
                // The set starts as a copy of the layout's current constraints, so views the
                // helpers do not touch keep their placement.
                val argsSet = ConstraintSet()
                argsSet.clone(noConnectionModal)
                // The helpers share one set and each one applies it. The connections build up into
                // a chain: image at the top, title 16 below it, content layout 23 below the title,
                // buttons 23 below the layout.
                noConnectionModal?.let{
                    setConstraintsForImage(argsSet, it)
                    setConstraintsForTitle(argsSet, it)
                    setConstraintsForContainer(argsSet, it)
                    setConstraintsForButton(argsSet, it)
                }
            }
            // Only these three statuses change the title and swap which message block is visible;
            // any other status leaves them as they are.
            when (mipNetworkStatus) {
                MipNetworkStatus.NO_NETWORK -> {
                    noConnectionTitle?.text = containerView.context.getString(R.string.no_connection_text)
                    noInternetConnectionLl?.hide()
                    noConnectionMessage?.show()
                }
                MipNetworkStatus.NETWORK_NO_INTERNET,
                MipNetworkStatus.UNKNOWN_HOST -> {
                    noConnectionTitle?.text = containerView.context.getString(R.string.no_internet_connection)
                    noConnectionMessage?.hide()
                    noInternetConnectionLl?.show()
                }
                else -> {
                }
            }
        }

        // Extracted functions for setting constraints
        private fun setConstraintsForButton(argsSet: ConstraintSet, noConnectionModal: ConstraintLayout) {
            // Places the buttons under the content layout and pins that layout to both sides of
            // the parent again.
            applyConstraints(argsSet, noConnectionModal) {
                connect(R.id.bottom_buttons, ConstraintSet.TOP, R.id.no_connection_layout, ConstraintSet.BOTTOM, 23)
                connect(R.id.no_connection_layout, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                connect(R.id.no_connection_layout, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            }
        }

        private fun setConstraintsForContainer(argsSet: ConstraintSet, noConnectionModal: ConstraintLayout) {
            applyConstraints(argsSet, noConnectionModal) {
                // Places the content layout under the title and stretches it between the parent's
                // edges.
                connect(R.id.no_connection_layout, ConstraintSet.TOP, R.id.no_connection2_title, ConstraintSet.BOTTOM, 23)
                connect(R.id.no_connection_layout, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                connect(R.id.no_connection_layout, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            }
        }

        private fun setConstraintsForTitle(argsSet: ConstraintSet, noConnectionModal: ConstraintLayout) {
            applyConstraints(argsSet, noConnectionModal) {
                // Hangs the title 16 below the image and centres it horizontally in the parent.
                connect(R.id.no_connection2_title, ConstraintSet.TOP, R.id.no_connection_image, ConstraintSet.BOTTOM, 16)
                connect(R.id.no_connection2_title, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(R.id.no_connection2_title, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
        }

        private fun setConstraintsForImage(argsSet: ConstraintSet, noConnectionModal: ConstraintLayout) {
            applyConstraints(argsSet, noConnectionModal) {
                // Pins the image to the parent's top and centres it horizontally.
                connect(R.id.no_connection_image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                connect(R.id.no_connection_image, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(R.id.no_connection_image, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
        }

        // Common function to build the constraint set and apply it to the layout
        private fun applyConstraints(
            argsSet: ConstraintSet,
            noConnectionModal: ConstraintLayout,
            builder: ConstraintSet.() -> Unit
        ) {
            // The builder changes the shared set before it is applied, so each applyTo also
            // carries the connections added by earlier helpers.
            argsSet.builder()
            argsSet.applyTo(noConnectionModal)
        }

        fun newInstance(
            mipNetworkStatus: MipNetworkStatus,
            productId: ProductId?,
        ): NoConnection2ModalFragment = NoConnection2ModalFragment().apply {
            arguments = Bundle().apply {
                putSerializable(MIP_NETWORK_STATUS, mipNetworkStatus)
                // A null product is left out of the bundle rather than stored, which matches the
                // containsKey check in setupViews.
                productId?.let { putSerializable(PRODUCT_ID, it) }
            }
        }
    }
}
