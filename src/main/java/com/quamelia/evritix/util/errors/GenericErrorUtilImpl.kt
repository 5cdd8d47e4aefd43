/*
 * Builds error text from string resources, filling the generic message with the stored support
 * email; link support comes from the connected machine's capabilities.
 */
package com.quamelia.evritix.util.errors

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.storage.AppConfigStorage
import timber.log.Timber

class GenericErrorUtilImpl(private val appConfigStorage: AppConfigStorage, private val connectionManager: MachineConnectionWrapper) : GenericErrorUtil {
    /**
     * True unless the connected machine's capabilities say otherwise, including when no machine is
     * connected.
     */
    override val supportsExternalLinks: Boolean
        get() = connectionManager.connectedMachine?.capabilities?.supportsExternalLinks ?: true

    override fun getOptionalDescriptionOrGenericError(context: Context?, optionalMessageResId: Int?): String {
        // A null resource id or a null context falls through to the generic message.
        return optionalMessageResId?.let { context?.getString(it) } ?: getGenericErrorDescription(context)
    }

    override fun getGenericErrorDescription(context: Context?): String {

        // With a null context it logs an error and returns an empty string.
        return context?.getString(R.string.error_generic, appConfigStorage.getCustomerSupportEmail())?: run {
            Timber.e("Invalid context: getGenericErrorDescription")
            EMPTY_LINE
        }
    }

    companion object {
        private const val EMPTY_LINE = ""
    }
}
