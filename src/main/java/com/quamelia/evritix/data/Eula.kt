/*
 * Realm-stored set of agreement links and the current version string. The de-prefixed fields keep
 * a second link pair alongside the plain link and health-data consent link.
 */
package com.quamelia.evritix.data

import io.realm.RealmObject

/**
 * Every argument has a default, so a no-argument constructor exists for Realm to build instances.
 */
open class Eula(
		link: String? = null,
		currentVersion: String? = null,
		healthDataConsentLink: String? = null,
		deLink: String? = null,
		deHealthDataConsentLink: String? = null
) : RealmObject() {

	var link: String? = link

	var currentVersion: String? = currentVersion

	var healthDataConsentLink: String? = healthDataConsentLink

	var deLink: String? = deLink

	var deHealthDataConsentLink: String? = deHealthDataConsentLink
}
