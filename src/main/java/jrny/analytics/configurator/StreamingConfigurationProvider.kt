/*
 * Reports whether video streaming is selected and which provider, if any.
 */
package jrny.analytics.configurator

import jrny.analytics.JrnyAnalyticsConstant

interface StreamingConfigurationProvider {
    val isVideoStreamingSelected: Boolean
    val streamingServiceVendor: JrnyAnalyticsConstant.StreamingVideoProvider?
}
