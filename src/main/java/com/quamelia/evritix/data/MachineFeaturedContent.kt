/*
 * Stores in Realm a list of HalFeaturedContentActionData for each machineId; the primary key
 * allows only one row per machine.
 */
package com.quamelia.evritix.data

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MachineFeaturedContent(
    @PrimaryKey var machineId: String = "",
    var content: RealmList<HalFeaturedContentActionData> = RealmList()
) : RealmObject() {
}
