/*
 * Supplies a read-only property delegate for activities that inflates a view binding with the
 * activity's layout inflater on first read.
 */
package com.quamelia.evritix.util.binding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

fun <TActivity : AppCompatActivity, TBinding : ViewBinding> AppCompatActivity.activityDataBindByInflate(
    binder: (LayoutInflater) -> TBinding
): BindingProperty<TActivity, TBinding> {
    return ActivityBindingDelegate { activity -> binder(activity.layoutInflater) }
}
