/*
 * Builds a CognitoUserPool from a CognitoConfig and an Android Context. It sets a process-wide
 * token refresh threshold, obtains the client secret through ConfigUtil.decrypt, resolves the
 * region name, and applies timeout and retry limits taken from AWSUserService constants.
 */
package com.quamelia.evritix.service.user

import android.content.Context
import com.amazonaws.ClientConfiguration
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoIdentityProviderClientConfig
import com.amazonaws.regions.Regions
import com.quamelia.evritix.data.CognitoConfig
import com.quamelia.evritix.util.ConfigUtil

class CognitoPoolFactoryImpl(private val context: Context) :
    CognitoPoolFactory {
    override fun createPool(config: CognitoConfig): CognitoUserPool {
        // This setting is static on the SDK config class, so it applies to every pool in the
        // process, not only the one returned here.
        CognitoIdentityProviderClientConfig.setRefreshThreshold(AWSUserService.AWS_THRESHOLD)
        val clientSecret = ConfigUtil.decrypt(config.clientKey, config.defaultRegion)
        // Regions.fromName throws IllegalArgumentException when config.region is not a known AWS
        // region name, so the pool is never created.
        val regions = Regions.fromName(config.region)
        return CognitoUserPool(
            context,
            config.userPoolId,
            config.clientId,
            clientSecret,
            ClientConfiguration()
                .withConnectionTimeout(AWSUserService.AWS_TIMEOUT)
                .withSocketTimeout(AWSUserService.AWS_TIMEOUT)
                .withMaxErrorRetry(2),
            regions
        )
    }
}
