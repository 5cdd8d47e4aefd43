/*
 * Pairs a chosen recommendation's index with its JfyRecommendationPickerType.
 */
package com.quamelia.evritix.viewmodel

data class UserSelectedRecommendation(val index: Int, val type: JfyRecommendationPickerType)
