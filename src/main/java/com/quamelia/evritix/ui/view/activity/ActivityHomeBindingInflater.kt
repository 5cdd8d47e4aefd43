/*
 * Inflates the home screen's view binding with the activity's layout inflater and hands it back as
 * a generic ViewBinding.
 */
package com.quamelia.evritix.ui.view.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.quamelia.evritix.databinding.ActivityHomeBinding

class ActivityHomeBindingInflater : (AppCompatActivity) -> ViewBinding {
    override fun invoke(activity: AppCompatActivity): ViewBinding =
        ActivityHomeBinding.inflate(activity.layoutInflater)
}
