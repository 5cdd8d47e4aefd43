/*
 * Run against a HomeActivity, it calls detectCurrentFragment and then showStatusBar on it, in that
 * order.
 */
package com.quamelia.evritix.ui.view.fragments

import com.quamelia.evritix.ui.view.activity.HomeActivity

object RunSocialUnloadingAction : (HomeActivity) -> Unit {
    override fun invoke(it: HomeActivity) {
        it.detectCurrentFragment()
        it.showStatusBar()
    }
}
