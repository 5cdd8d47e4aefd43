package com.quamelia.evritix.metrics

/**
 * Interface representing a provider for metric parameters.
 */
interface MetricParametersProvider
