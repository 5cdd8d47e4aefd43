package com.quamelia.evritix.api.mapper

import com.quamelia.evritix.api.mapper.response.AdaptiveCardioTargetsResponse
import com.quamelia.evritix.api.mapper.response.MachineProfileResponse
import com.quamelia.evritix.data.MachineProfile
import com.quamelia.evritix.managers.effort.TargetsData

/**
 * This mapper provides a map method for each API response type it is able to map,
 * for example:
 *
 *      MachineProfileResponse -> MachineProfile
 *      AdaptiveCardioTargetsResponse -> TargetsData
 */
interface ApiResponsesMapper {
    /**
     * Overloads are picked by argument type at compile time. Each new response type needs its own
     * map overload.
     */
    fun map(item: MachineProfileResponse): MachineProfile
    fun map(item: AdaptiveCardioTargetsResponse): TargetsData
}
