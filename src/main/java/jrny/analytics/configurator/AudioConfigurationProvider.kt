/*
 * Supplies a Float volume level for each analytics volume type.
 */
package jrny.analytics.configurator

import jrny.analytics.JrnyAnalyticsConstant

interface AudioConfigurationProvider {
    fun getVolume(type: JrnyAnalyticsConstant.VolumeType): Float
}
