package com.quamelia.evritix.data

import com.quamelia.evritix.data.enums.ProductId

// data class for containing OTA data
data class OtaDeviceData(
    val productId: ProductId,
    val isWiredConnection: Boolean = false
)
