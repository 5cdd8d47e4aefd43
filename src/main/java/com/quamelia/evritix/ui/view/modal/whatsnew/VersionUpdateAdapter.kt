/*
 * Feeds a ViewPager2 with one fragment per What's New slide, building the slide list once at
 * construction from the context, remote config, settings and the SBC flag.
 */
package com.quamelia.evritix.ui.view.modal.whatsnew

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.SettingsManager

class VersionUpdateAdapter(
    fragment: Fragment,
    firebaseConfigRepository: FirebaseConfigRepository,
    settingsManager: SettingsManager,
    useSbcSlides: Boolean
) : FragmentStateAdapter(fragment) {
    /**
     * The page count and contents come from this list, so it must be filled before the pager asks
     * for items.
     */
    var pages: List<WhatsNewSlide> = WhatsNewSlideList(
        fragment.requireContext(),
        firebaseConfigRepository,
        settingsManager,
        useSbcSlides
    )

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun createFragment(position: Int): Fragment {
        // Each position gets a new page fragment built from the slide at the same index, so
        // position must stay within 0 to pages.size minus 1.
        return VersionUpdatePageFragment.newInstance(pages[position])
    }
}
