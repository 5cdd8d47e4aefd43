/*
 * Exposes the stored Vay configuration through VayConfigRepository, re-reading it from
 * AppConfigStorage on each property access. API keys are passed to ConfigUtil.decrypt with the
 * stored key, and the endpoint strings are assembled from config values.
 */
package com.quamelia.evritix.vay.data.repositories

import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.util.ConfigUtil
import com.quamelia.evritix.vay.domain.interfaces.VayConfigRepository

class VayConfigRepositoryImpl(private val appConfigStorage: AppConfigStorage) : VayConfigRepository {

    /**
     * This is a getter, not a stored value, so each access reads storage again and picks up config
     * changes.
     */
    private val vayConfig get() = appConfigStorage.getVayConfig()
    private val decryptKey get() = appConfigStorage.getXKey()

    override val imageHeight
        get() = vayConfig?.imageHeight

    override val imageJpegCompressionPercentage
        get() = vayConfig?.imageJpegCompressionPercentage

    /**
     * The port is fixed at 443; only the host comes from the config.
     */
    override val vayEndpoint
        get() = "rpcs://${vayConfig?.endpoint}:443"

    /**
     * Picks which encrypted key to decrypt: the image-storing key when sharing is enabled,
     * otherwise the plain API key. Both use the same decrypt key.
     */
    override fun getVayApiKey(imageSharingEnabled: Boolean): String {
        return if (imageSharingEnabled) {
            ConfigUtil.decrypt(vayConfig?.imageStoringApiKey, decryptKey)
        } else {
            ConfigUtil.decrypt(vayConfig?.apiKey, decryptKey)
        }
    }

    override val metadataDomain
        get() = vayConfig?.metadataDomain ?: ""

    /**
     * The version is prefixed with no separator, e.g. a config endpoint "meta" gives "v1meta".
     */
    override val metadataEndpoint
        get() = "$ENDPOINT_VERSION${vayConfig?.metadataEndPoint}"

    override val metadataAuthKey
        get() = ConfigUtil.decrypt(vayConfig?.metadataAuthKey, decryptKey)

    companion object {
        const val ENDPOINT_VERSION = "v1"
    }
}
