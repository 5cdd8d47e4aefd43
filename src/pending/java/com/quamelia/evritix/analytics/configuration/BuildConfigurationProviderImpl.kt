package com.quamelia.evritix.analytics.configuration

import com.quamelia.evritix.util.BuildUtils
import jrny.analytics.configurator.BuildConfigurationProvider

class BuildConfigurationProviderImpl(
    private val buildUtils: BuildUtils,
) : BuildConfigurationProvider {
    /**
     * Version name and code are fixed literals and are not read from the build settings.
     */
    override fun getVersionName(): String? = "1.8.1"

    override fun getVersionCode(): Int = 1789365792

    override fun isUsbBuild(): Boolean = buildUtils.isUsbConnectionTypeBuild
}
