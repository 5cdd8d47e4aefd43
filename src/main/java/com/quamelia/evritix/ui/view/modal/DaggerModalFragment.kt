/*
 * Base dialog fragment that injects its dependencies when it attaches.
 */
package com.quamelia.evritix.ui.view.modal

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.quamelia.evritix.ui.view.di.DaggerFragmentInjectionHelper

abstract class DaggerModalFragment : DialogFragment() {
private val injectionHelper: DaggerFragmentInjectionHelper = DaggerFragmentInjectionHelper()

override fun onAttach(context: Context) {
super.onAttach(context)
// Runs after super.onAttach, so the fragment is attached to its context before its members are
// injected.
injectionHelper.configure(this)
}
}
