/*
 * Runs collect-and-send for the requested categories and streams progress and failures as
 * SendDataStatus events.
 */
package com.quamelia.evritix.support

import com.quamelia.evritix.support.data.AppDataCategory
import com.quamelia.evritix.support.data.SendDataStatus
import io.reactivex.Observable

interface AppDataService {
    fun collectAndSendAppData(categories: List<AppDataCategory>): Observable<SendDataStatus>
}
