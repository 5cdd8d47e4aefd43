package com.quamelia.evritix.data

import io.realm.RealmObject

/**
 * Represents the urls of the weights onboarding videos.
 */
open class WeightsOnboardingVideos(
    var introTabletUrl: String? = null,
    var introPhoneUrl: String? = null,
    var pushupUrl: String? = null,
    var reverseLungeUrl: String? = null,
    var frontSquatUrl: String? = null,
    var bentRowUrl: String? = null
) : RealmObject()
