/*
 * Splits the metric settings screen into tabs, with metrics at position 0 and Bluetooth at
 * position 1. The Bluetooth tab is dropped when hideConnectionTab is true. Titles and fragments
 * are chosen by matching the page position against TabType.tabIndex.
 */
package com.quamelia.evritix.ui.view.fragments

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.quamelia.evritix.R

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
 */
class MetricsSettingsMenuPageAdapter(
    fm: FragmentManager,
    private val context: Context,
    private val hideConnectionTab: Boolean
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    enum class TabType(val tabIndex: Int) {
        METRICS(0), BLUETOOTH(1)
    }

    override fun getCount(): Int {
        // When hideConnectionTab is true the count is 1, so only position 0 (metrics) can be
        // reached; otherwise it is the number of TabType entries, which is 2.
        return if (hideConnectionTab) 1 else TabType.entries.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            TabType.METRICS.tabIndex -> context.getString(R.string.metrics_setting_menu_metric_title)
            TabType.BLUETOOTH.tabIndex -> context.getString(R.string.metrics_setting_menu_bluetooth_title)
            else -> ""
        }
    }

    override fun getItem(position: Int): Fragment {
        // Any position that matches no tab index falls back to a new metrics fragment.
        return when (position) {
            TabType.METRICS.tabIndex -> MetricsSettingsMenuFragment.newInstance()
            TabType.BLUETOOTH.tabIndex -> MetricsSettingsMenuBluetoothFragment.newInstance()
            else -> MetricsSettingsMenuFragment.newInstance()
        }
    }
}
