/*
 * Reasons a What's New slide is included; FeatureFlag carries the config key that is checked.
 */
package com.quamelia.evritix.ui.view.modal.whatsnew

import com.quamelia.evritix.firebase.FirebaseConfigKey

sealed class WhatsNewTrigger {

    object AppVersionChanged : WhatsNewTrigger()
    object AnyOtherTrigger : WhatsNewTrigger()
    class FeatureFlag(val featureFlag: FirebaseConfigKey) : WhatsNewTrigger()
}
