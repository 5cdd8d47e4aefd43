/*
 * Listens for one broadcast action and, when it arrives, asks the app data service to collect and
 * send the internal files category in the background.
 */
package com.quamelia.evritix.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.quamelia.evritix.support.AppDataService
import com.quamelia.evritix.support.data.AppDataCategory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CollectAppDataReceiver(private val appDataCollector: AppDataService) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action makes this comparison false, so the broadcast is
        // ignored.
        if (intent?.action == "com.quamelia.g4assetmanager.ASSET_MANAGER_APP_DATA_CMD") {
            // Collection runs on the IO scheduler and its result is observed on the main thread.
            appDataCollector.collectAndSendAppData(listOf(AppDataCategory.INTERNAL_FILES))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }
    }

    companion object {
        /**
         * Register the receiver with this filter so that only the matching action reaches
         * onReceive.
         */
        val intentFilter = IntentFilter("com.quamelia.g4assetmanager.ASSET_MANAGER_APP_DATA_CMD")
    }
}
