/*
 * Declares saving and lookup of support details, optionally keyed by a device user's uuid.
 */
package com.quamelia.evritix.managers.storage

import com.quamelia.evritix.data.SupportDetails

interface SupportDetailsStorage {
    fun saveSupportDetails(details: SupportDetails, uuid: String?)

    fun getSupportDetailsBy(uuid: String?): SupportDetails?
}
