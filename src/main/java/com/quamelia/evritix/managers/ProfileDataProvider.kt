/*
 * Supplies avatar Profile data for a machine profile, streams the current user's Profile, and
 * releases the current user's assigned color.
 */
package com.quamelia.evritix.managers

import com.quamelia.evritix.data.MachineProfile
import com.quamelia.evritix.ui.view.components.Profile
import io.reactivex.Observable
import java.util.Optional

interface ProfileDataProvider {
    fun getProfileData(machineProfile: MachineProfile): Profile?

    fun getProfile(): Observable<Optional<Profile>>

    fun removeCurrentUserColor()
}
