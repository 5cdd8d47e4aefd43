/*
 * Builds the view binding for any Fragment by inflating FragmentEtwBinding with that fragment's
 * layoutInflater, returning it typed as a plain ViewBinding.
 */
package com.quamelia.evritix.ui.view.fragments

import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.quamelia.evritix.databinding.FragmentEtwBinding

class DataBindingInflater : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        val inflater: LayoutInflater = fragment.layoutInflater
        return FragmentEtwBinding.inflate(inflater)
    }
}
