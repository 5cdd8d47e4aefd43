/*
 * Wraps a MachineProfile for the UI and attaches data from ProfileDataProvider. It marks the
 * profile active when its userId equals the activeUserId fixed at construction, so a null
 * activeUserId matches only profiles whose userId is null.
 */
package com.quamelia.evritix.data.mapper

import com.quamelia.evritix.data.MachineProfile
import com.quamelia.evritix.managers.ProfileDataProvider
import com.quamelia.evritix.ui.model.MachineProfileUI

class ManagerProfilesMachineMapperImpl(
    private val profileDataProvider: ProfileDataProvider,
    private val activeUserId: String?
): ManagerProfilesMachineMapper {
    override fun map(input: MachineProfile): MachineProfileUI {
        return MachineProfileUI(
            machineProfile = input,
            isActive = input.userId == activeUserId,
            profile = profileDataProvider.getProfileData(input)
        )
    }
}
