/*
 * Supplies build details for analytics: the version name and code are fixed constants, while the
 * USB-build flag is read from BuildUtils.
 */
package com.quamelia.evritix.analytics.configuration

import com.quamelia.evritix.util.BuildUtils
import jrny.analytics.configurator.BuildConfigurationProvider

class BuildConfigurationProviderImpl(
    private val buildUtils: BuildUtils,
) : BuildConfigurationProvider {
    override val versionName: String
        get() = "1.8.1"

    override val versionCode: Int
        get() = 1789365792

    override val isUsbBuild: Boolean
        get() = buildUtils.isUsbConnectionTypeBuild
}
