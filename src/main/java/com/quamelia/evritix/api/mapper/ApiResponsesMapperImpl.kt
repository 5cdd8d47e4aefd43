/*
 * Turns API response objects into app data types, with one map overload per response type. Each
 * call builds a new target only from the given response's fields, with no shared state.
 */
package com.quamelia.evritix.api.mapper

import com.quamelia.evritix.api.mapper.response.AdaptiveCardioTargetsResponse
import com.quamelia.evritix.api.mapper.response.MachineProfileResponse
import com.quamelia.evritix.data.MachineProfile
import com.quamelia.evritix.managers.effort.TargetsData

/**
 * Default [ApiResponsesMapper]; missing names in a machine profile response map to empty strings.
 */
class ApiResponsesMapperImpl : ApiResponsesMapper {
    override fun map(item: MachineProfileResponse): MachineProfile =
            MachineProfile(item.idMachine, item.userId, item.userIndex, item.givenName ?: "", item.familyNameInitial ?: "")

    /**
     * Difficulty, burn-rate targets and speed targets are passed as given, in the order
     * TargetsData takes them.
     */
    override fun map(item: AdaptiveCardioTargetsResponse): TargetsData =
            TargetsData(item.difficulty, item.burnRateTargets, item.speedTargetsInMph)
}
