/*
 * Inflates the video player layout binding with the fragment's own layout inflater and exposes it
 * as a generic ViewBinding.
 */
package com.quamelia.evritix.ui.view.fragments.videoplayer

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.quamelia.evritix.databinding.FragmentVideoPlayerBinding

class FragmentVideoPlayerBindingInflater : (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment): ViewBinding =
        FragmentVideoPlayerBinding.inflate(fragment.layoutInflater)
}
