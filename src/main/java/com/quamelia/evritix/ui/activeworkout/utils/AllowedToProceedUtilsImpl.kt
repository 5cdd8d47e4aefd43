package com.quamelia.evritix.ui.activeworkout.utils

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.extensions.getStringOrEmpty
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper
import com.quamelia.evritix.ui.view.modal.BaseModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.util.ProceedAllowance

/**
 * A stuck console button is checked before connection state. Both paths report only through the
 * optional listener, so with a null listener a false result comes back with nothing shown.
 */
class AllowedToProceedUtilsImpl(
    private val context: Context,
    private val pickerBarDataStore: PickerBarDataStore,
    private val connectionManager: MachineConnectionWrapper,
    private val sessionStore: SessionStore,
    private val workoutService: WorkoutServiceWrapper
) : AllowedToProceedUtils {
    /**
     * Determines if the user is allowed to proceed with various activities.
     *
     * 1. Blocks and reports a stuck console button, unless the content does not need the machine
     * 2. Checks if the content is compatible with the connected product
     * 3. Determines if connection is required based on content type and guest session
     * 4. Shows appropriate error messages based on connection state
     *
     * @param isStateRequiresConnection Whether the current state requires a machine connection.
     * @param content The content data.
     * @param listener Optional listener that displays the warnings.
     * @param onErrorModalShown Optional callback for when an error modal is displayed.
     * @return Whether proceeding is allowed.
     */
    override fun allowedToProceed(
        isStateRequiresConnection: Boolean,
        content: JrnyContentData,
        listener: ShowWarningsListener?,
        onErrorModalShown: ((ErrorModalType) -> Unit)?
    ): Boolean {
        // Filter products that match the active modality
        val modalityProducts = content.supportedProducts.filter { product ->
            product.modality == pickerBarDataStore.activeModality
        }

        // Filter for BLE devices specifically
        val bleProducts = modalityProducts.filter { product ->
            product.isBleDevice
        }

        // Get BLE product names from resources
        val bleProductNames = bleProducts.map { product ->
            context.getStringOrEmpty(product.displayProductName)
        }

        // Join the list of BLE product names with commas and "or"
        val orSeperator = context.getString(R.string.or_seperator)
        // This uses only BLE products of the active modality. It becomes the platform text in the
        // connection error modals.
        val modality = FormattingUtil.joinListWithDifferentFinalSeperator(
            bleProductNames,
            ", ",
            orSeperator
        )

        // Get connected product ID
        val connectedProductId = connectionManager.connectedMachine?.productId

        // Check if content is compatible with the connected product
        val isConnectedToCompatibleProduct =
            if (connectedProductId != null) {
                content.isCompatibleWithProduct(
                    connectedProductId,
                    pickerBarDataStore.activeModality
                )
            } else {
                // With no connected machine, the content counts as incompatible. This blocks only
                // when the state requires a connection.
                false
            }
        val stuckButton = isButtonStuckOnConsole()
        // Educational, off-product and guest demo content skip the stuck-button block and go
        // straight to the connection check.
        return if (
            stuckButton != null &&
            !content.isEducational() &&
            !content.isOffProductWorkout() &&
            !content.isGuestDemoContent()
        ) {
            // Proceeding is refused even when the listener is null and no modal appears.
            listener?.showButtonStuckErrorModalIfNeeded(stuckButton)
            false
        } else {
            // Check connection state and determine if user is allowed to proceed
            ensureReadyToProceedOrShowError(
                isStateRequiresConnection = isStateRequiresConnection,
                isConnectedToCompatibleProduct = isConnectedToCompatibleProduct,
                isWiredConnection = connectionManager.isWiredConnection(),
                requiresMachineConnection = content.contentType.requiresMachineConnection(),
                guestMode = sessionStore.isGuestSession,
                modality = modality
            ) { errorModalType, errorModal ->
                onErrorModalShown?.invoke(errorModalType)
                // The callback hears the modal type before the modal itself is displayed.
                listener?.displayAlertView(errorModal)
            }
        }
    }

    private fun isButtonStuckOnConsole(): FirmwareStuckButtonInfo? {
        return workoutService.isButtonStuck()
    }


    /**
     * Returns true and shows nothing unless the content needs the machine, the session is not a
     * guest, and the state requires a compatible connection that is missing.
     */
    fun ensureReadyToProceedOrShowError(
        isStateRequiresConnection: Boolean,
        isConnectedToCompatibleProduct: Boolean,
        isWiredConnection: Boolean,
        requiresMachineConnection: Boolean,
        guestMode: Boolean,
        modality: String,
        onShowError: (ErrorModalType, BaseModalFragment) -> Unit
    ): Boolean {
        // Guest sessions never get a connection error, even for content that needs the machine.
        val shouldCheckConnection =
            requiresMachineConnection &&
                    !guestMode

        return if (shouldCheckConnection) {
            val proceedAllowance = getProceedAllowance(
                isStateRequiresConnection,
                isConnectedToCompatibleProduct,
                isWiredConnection
            )
            when (proceedAllowance) {
                // Each maps to its own error modal type. The joined product names fill the
                // platform text.
                ProceedAllowance.NOT_CONNECTED_WIRED,
                ProceedAllowance.NOT_CONNECTED_BLE -> {
                    val errorModalType =
                        proceedAllowance.getCorrespondingErrorModalType()
                    onShowError(
                        errorModalType,
                        ErrorModalFragment.newInstance(errorModalType, modality)
                    )
                    false
                }

                // Unlike the not-connected case, this modal also carries the no-Bluetooth image.
                ProceedAllowance.CONNECT_INFO_BLE -> {
                    val errorModalType =
                        ProceedAllowance.CONNECT_INFO_BLE.getCorrespondingErrorModalType()
                    onShowError(
                        errorModalType,
                        ErrorModalFragment.newInstance(errorModalType, modality, R.drawable.ic_no_bluetooth)
                    )
                    false
                }

                ProceedAllowance.ALLOWED -> true
            }
        } else {
            true
        }
    }

    /**
     * A connection is needed but no compatible product is connected: a wired link gives
     * NOT_CONNECTED_WIRED, otherwise CONNECT_INFO_BLE. Anything else is ALLOWED, for example
     * requiresConnection false with nothing connected.
     */
    private fun getProceedAllowance(
        requiresConnection: Boolean,
        isConnectedToCompatibleProduct: Boolean,
        isWiredConnection: Boolean
    ): ProceedAllowance {
        return if (requiresConnection && !isConnectedToCompatibleProduct) {
            if (isWiredConnection) ProceedAllowance.NOT_CONNECTED_WIRED
            else ProceedAllowance.CONNECT_INFO_BLE
        } else {
            ProceedAllowance.ALLOWED
        }
    }
}
