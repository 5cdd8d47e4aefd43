/*
 * Supplies the pages and titles for the drawer's ViewPager, with the set of tabs fixed by the
 * constructor flags. volumeOnly takes precedence and gives a single VOLUME page. Otherwise
 * withSubtitle gives SUBTITLE, VOLUME and CONNECT, and with neither flag the pages are VOLUME and
 * CONNECT. getCount, getPageTitle and getItem all rely on the same position-to-tab mapping as
 * getTabTypeForPosition.
 */
package com.quamelia.evritix.ui.view.fragments

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.quamelia.evritix.R

class RightDrawerPageAdapter(
    fm: FragmentManager, context: Context,
    val volumeOnly: Boolean, val hideMachinesSection: Boolean,
    val inWorkout: Boolean,
    val withSubtitle: Boolean
) : FragmentStatePagerAdapter(fm) {
    /**
     * Kept for resolving the tab title strings.
     */
    private var adapterContext: Context = context

    /**
     * tabIndex equals the pager position only in the withSubtitle layout; from returns null for an
     * index no entry has.
     */
    enum class TabType(val tabIndex: Int) {
        SUBTITLE(0),
        VOLUME(1),
        CONNECT(2);

        companion object {
            fun from(index: Int): TabType? {
                return entries.find { it.tabIndex == index }
            }
        }
    }

    /**
     * Throws IllegalArgumentException for any position outside the current layout, such as 2 when
     * neither flag is set.
     */
    fun getTabTypeForPosition(position: Int): TabType {
        return when {
            volumeOnly -> when (position) {
                0 -> TabType.VOLUME
                else -> throw IllegalArgumentException("Invalid position for volumeOnly: $position")
            }
            withSubtitle -> when (position) {
                0 -> TabType.SUBTITLE
                1 -> TabType.VOLUME
                2 -> TabType.CONNECT
                else -> throw IllegalArgumentException("Invalid position for withSubtitle: $position")
            }
            else -> when (position) {
                0 -> TabType.VOLUME
                1 -> TabType.CONNECT
                else -> throw IllegalArgumentException("Invalid position for normal mode: $position")
            }
        }
    }

    /**
     * These counts match the number of positions getTabTypeForPosition accepts in each layout.
     */
    override fun getCount(): Int = if (volumeOnly) 1 else if (withSubtitle) 3 else 2

    /**
     * This is the inverse of getTabTypeForPosition and returns -1 for a tab missing from the
     * current layout; for example, CONNECT without withSubtitle gives 1, and SUBTITLE gives -1.
     */
    fun getPositionForTabType(tabType: TabType): Int {
        return if (volumeOnly) {
            when (tabType) {
                TabType.VOLUME -> 0
                else -> -1
            }
        } else if (withSubtitle) {
            when (tabType) {
                TabType.SUBTITLE -> 0
                TabType.VOLUME -> 1
                TabType.CONNECT -> 2
            }
        } else {
            when (tabType) {
                TabType.VOLUME -> 0
                TabType.CONNECT -> 1
                else -> -1
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val tabType = getTabTypeForPosition(position)
        return when (tabType) {
            TabType.VOLUME -> adapterContext.getString(R.string.drawer_volume)
            TabType.SUBTITLE -> adapterContext.getString(R.string.subtitle)
            TabType.CONNECT -> adapterContext.getString(R.string.drawer_connect)
        }
    }

    /**
     * Creates a new fragment for each call, and the CONNECT page receives the hideMachinesSection
     * and inWorkout flags from the constructor.
     */
    override fun getItem(position: Int): Fragment {
        val tabType = getTabTypeForPosition(position)
        return when (tabType) {
            TabType.VOLUME -> RightDrawerVolumeFragment.newInstance()
            TabType.SUBTITLE -> RightDrawerSubtitleFragment.newInstance()
            TabType.CONNECT -> RightDrawerMachineFragment.newInstance(hideMachinesSection, inWorkout)
        }
    }
}
