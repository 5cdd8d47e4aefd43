/*
 * Declares the support contract: saving and loading per-user diagnostic details, formatting them
 * into message text, and sending a support message.
 */
package com.quamelia.evritix.service.support

import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.SupportDetails

interface ISupportService {
    val email: String
    val subject: String

    fun getSupportDetailsBy(uuid: String?): SupportDetails?
    fun saveSupportDetails(
        scanData: ConsoleData,
        uuid: String?,
        isMachineConnected: Boolean,
        activeIndex: Int? = null
    )
    fun messageFromDetails(supportDetails: SupportDetails?, isMachineConnected: Boolean): String

    /**
     * Here supportDetails is already formatted text, such as the output of messageFromDetails, not
     * a SupportDetails record.
     */
    fun sendSupportMessage(message: String?, supportDetails: String, serialNumber: String?)
}
