/*
 * Shows a modal built from fragment_no_connection and waits for the network to come back before
 * letting the host activity continue.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamelia.evritix.R
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.view.activity.ModalView

class NoConnectionFragment : BaseFragment(), ModalView {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_no_connection, container, false)
    }

    override fun onNetworkConnectionChangedFragment(mipNetworkStatus: MipNetworkStatus) {
        // Only the ONLINE status acts. Other statuses leave the screen showing, and nothing
        // happens when baseActivity is null.
        if (mipNetworkStatus == MipNetworkStatus.ONLINE) {
            baseActivity?.onConnectionRegained()
        }
    }

    companion object {

        fun newInstance() = NoConnectionFragment()
    }
}
