/*
 * Dagger module that holds a Fragment instance but declares no bindings from it.
 */
package com.quamelia.evritix.injection.module

import androidx.fragment.app.Fragment

import dagger.Module

@Module
class FragmentModule(private val fragment: Fragment)
