/*
 * No-argument action that starts a scan on the service using the stored callback and product id.
 */
package com.quamelia.evritix.service.workout

import com.quamelia.evritix.data.enums.ProductId

class ScanStarter(private val service: ConsoleAPIService, private val callback: ScanForDevicesCallback, private val productId: ProductId) : () -> Unit {
    override fun invoke(): Unit = service.startScan(callback, productId)
}
