package jrny.analytics.tracker

import jrny.analytics.configurator.WorkoutConfigurationProvider

/**
 * Built by the analytics module from the workout configuration and handed to the tracker's
 * provider method.
 */
class EventPropertiesFactoryProvider(
    val workoutConfigurationProvider: WorkoutConfigurationProvider
)
