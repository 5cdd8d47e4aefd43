package com.quamelia.evritix.data

import io.realm.RealmObject

/**
 * Stored data describing a promotion.
 *
 * - thumbnailURL: A link to the promotion's image.
 * - name: The name of the promotion.
 * - longDescription: The long description of the promotion.
 * - shortDescription: The short description of the promotion.
 * - alertTitle: The title of the promotion's alert.
 * - alertMessage: The message of the promotion's alert.
 * - iOSStoreURL: The store URL of the app on iOS.
 * - androidStorePackageName: The store package name of the app on Android.
 */
open class RunSocialChannelPromotion(
    var thumbnailURL: String? = null,//A link to the promotion's image.
    var name: String? = null,//The name of the promotion.
    var longDescription: String? = null,//The long description of the promotion.
    var shortDescription: String? = null,//The short description of the promotion.
    var alertTitle: String? = null,//The title of the promotion's alert.
    var alertMessage: String? = null,//The message of the promotion's alert.
    var iOSStoreURL: String? = null,//The store URL of the app on iOS.
    var androidStorePackageName: String? = null,//The store package name of the app on Android.
) : RealmObject()
