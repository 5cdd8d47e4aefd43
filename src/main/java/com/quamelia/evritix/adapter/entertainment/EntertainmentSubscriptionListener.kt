package com.quamelia.evritix.adapter.entertainment

import com.quamelia.evritix.data.JrnyContentData

/**
 * Receives a click on promo content that the membership has to be upgraded for.
 */
interface EntertainmentSubscriptionListener {
    fun onShowUpgradeSubscription(jrnyContentData: JrnyContentData)
}
