/*
 * Translates the app's current entertainment selection into the values the analytics configurator
 * reads, mapping the app's streaming-vendor enum onto the analytics library's own enum. Both
 * properties are recomputed from selectedOption on every read.
 */
package com.quamelia.evritix.analytics.configuration

import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.data.enums.StreamingVideoProvider
import com.quamelia.evritix.managers.StreamingEntertainmentProvider

import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.configurator.StreamingConfigurationProvider

class StreamingConfigurationProviderImpl(
    private val streamingEntertainmentProvider: StreamingEntertainmentProvider
) : StreamingConfigurationProvider {
    /**
     * Casts the current selection to a streaming choice and maps its vendor one-to-one; a null
     * selection yields null.
     */
    override val streamingServiceVendor: JrnyAnalyticsConstant.StreamingVideoProvider?
        get() = when (
            (streamingEntertainmentProvider.selectedOption.value as EntertainmentSelection.StreamingEntertainment?)
                ?.streamingService
        ) {
            null -> null
            // With no else branch, this when must cover every StreamingVideoProvider constant, so
            // adding one needs a matching branch here.
            StreamingVideoProvider.NETFLIX -> JrnyAnalyticsConstant.StreamingVideoProvider.NETFLIX
            StreamingVideoProvider.PRIME -> JrnyAnalyticsConstant.StreamingVideoProvider.PRIME
            StreamingVideoProvider.HULU -> JrnyAnalyticsConstant.StreamingVideoProvider.HULU
            StreamingVideoProvider.DISNEYPLUS -> JrnyAnalyticsConstant.StreamingVideoProvider.DISNEYPLUS
        }

    /**
     * Checks only whether any option is selected.
     */
    override val isVideoStreamingSelected: Boolean
        get() = streamingEntertainmentProvider.selectedOption.value != null
}
