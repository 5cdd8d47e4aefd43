package com.quamelia.evritix.injection.module

import android.app.Activity

import dagger.Module

/**
 * dagger2 module for activities.
 *
 * @property activity the activity this module is created for
 */
@Module
class ActivityModule(private val activity: Activity)
