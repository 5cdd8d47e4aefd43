/*
 * Declares the Dagger subcomponent scoped to one activity and built from ActivityModule. Through
 * plus it gives fragments a further FragmentComponent, and its inject methods let each listed
 * activity receive its fields from this graph. As a child of ConfigPersistentComponent, it also
 * sees the bindings of the components above it.
 */
package com.quamelia.evritix.injection

import com.quamelia.evritix.injection.module.ActivityModule
import com.quamelia.evritix.injection.module.FragmentModule
import com.quamelia.evritix.ui.view.activity.AboutActivity
import com.quamelia.evritix.ui.view.activity.BiometricDataConsentActivity
import com.quamelia.evritix.ui.view.activity.ConsoleUpdateActivity
import com.quamelia.evritix.ui.view.activity.DeviceConnectionActivity
import com.quamelia.evritix.ui.view.activity.DocWebActivity
import com.quamelia.evritix.ui.view.activity.EntryActivity
import com.quamelia.evritix.ui.view.activity.ForgotPasswordActivity
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import com.quamelia.evritix.ui.view.activity.PairUserFourActivity
import com.quamelia.evritix.ui.view.activity.PairUserTwoActivity
import com.quamelia.evritix.ui.view.activity.RunSocialPlayerMIPActivity
import com.quamelia.evritix.ui.view.activity.WXEntryActivity
import com.quamelia.evritix.ui.view.activity.WebViewActivity

import dagger.Subcomponent

/**
 * PerActivity keeps one instance of each scoped binding for the lifetime of this component.
 */
@PerActivity
@Subcomponent(modules = [ActivityModule::class])
interface ActivityComponent {
    /**
     * Each call creates a new FragmentComponent child that inherits this graph's bindings.
     */
    fun plus(fragmentModule: FragmentModule): FragmentComponent

    /**
     * Dagger matches these overloads by parameter type, so each activity class needs its own
     * method, and an activity with no matching method cannot be injected here.
     */
    fun inject(homeActivity: HomeActivity)
    fun inject(aboutActivity: AboutActivity)
    fun inject(consoleUpdateActivity: ConsoleUpdateActivity)
    fun inject(activity: OnboardingActivity)
    fun inject(deviceConnectionActivity: DeviceConnectionActivity)
    fun inject(forgotPasswordActivity: ForgotPasswordActivity)
    fun inject(docWebActivity: DocWebActivity)
    fun inject(entryActivity: EntryActivity)
    fun inject(pairUserTwoActivity: PairUserTwoActivity)
    fun inject(wxEntryActivity: WXEntryActivity)
    fun inject(pairUserFourActivity: PairUserFourActivity)
    fun inject(runSocialPlayerMIPActivity: RunSocialPlayerMIPActivity)
    fun inject(biometricDataConsentActivity: BiometricDataConsentActivity)
    fun inject(webViewActivity: WebViewActivity)
}
