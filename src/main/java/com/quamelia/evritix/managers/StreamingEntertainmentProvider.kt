/*
 * Keeps a live, sorted list of installed streaming providers and tracks which one is selected.
 * Package ids from the launcher's inventory stream become raw options. These are emptied unless
 * access is full, then sorted by the user's saved order and by each provider's own order, and
 * finally flagged against the current selection. Callers must call fetchStreamingOptions to load
 * the saved order and request the inventory. setFirst rewrites that order, and each new order is
 * saved back to user settings.
 */
package com.quamelia.evritix.managers

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quamelia.evritix.data.enums.EntertainmentSelection.StreamingEntertainment
import com.quamelia.evritix.data.enums.StreamingVideoProvider
import com.quamelia.evritix.extensions.indexOfOrDefault
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.postValueIfChanged

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlin.comparisons.compareBy

class StreamingEntertainmentProvider(
    val context: Context,
    private val settingsManager: SettingsManager,
    accessManager: AccessManager,
    launcherBroadcastManager: LauncherBroadcastManager
) {

    // Currently selected streaming entertainment.
    private val _selectedOption = MutableLiveData<StreamingEntertainment?>(null)
    val selectedOption: LiveData<StreamingEntertainment?> = _selectedOption

    // Installed streaming entertainment, regardless of access.
    private val _streamingRawOptions = MutableLiveData<List<StreamingEntertainment>>(listOf())

    // Options are only available with full access.
    private val _streamingAvailableOptions =
        CombineLiveData(accessManager.accessStateData, _streamingRawOptions) { access, options ->
            options?.takeIf { access?.hasFullAccess == true }.orEmpty()
        }

    /**
     * Package ids, most preferred first. An option missing from this list gets index
     * Int.MAX_VALUE, so it sorts after listed ones: order [b] with options a and b gives b, then
     * a.
     */
    private val _sortingOrder = MutableLiveData<List<String>>()

    // Sort options based on priority live data.
    private val sortedStreamingOptions =
        CombineLiveData(_sortingOrder, _streamingAvailableOptions) { order, options ->
            options?.sortedWith(
                // First prioritize by specified order, then by the provider's default order.
                compareBy(
                    { option -> order?.indexOfOrDefault(option.keyForOrder(), Int.MAX_VALUE) },
                    { option -> option.streamingService?.order }
                )
            ) ?: listOf()
        }

    // Sorted available streaming entertainment, each flagged with its selection status.
    val streaming: CombineLiveData<StreamingEntertainment?, List<StreamingEntertainment>, List<StreamingEntertainment>> =
        CombineLiveData(_selectedOption, sortedStreamingOptions) { selection, options ->
            options?.map { StreamingEntertainment(it.streamingService, it.streamingService == selection?.streamingService) }
                ?: listOf()
        }

    init {
        // Runs on an io thread, so results go out through postValue, and mapNotNull drops any id
        // that safeValueOf maps to null.
        launcherBroadcastManager.inventoryThirdPartyAppSubjectObservable
            .subscribeOn(Schedulers.io())
            .map(Array<String>::toList)
            .subscribeBy(onNext = { packageIds ->
                val newOptions = packageIds.mapNotNull(StreamingVideoProvider::safeValueOf)
                    .map(::StreamingEntertainment)
                _streamingRawOptions.postValue(newOptions)
            })

        // Each order change, including the one loaded in fetchStreamingOptions, is written to user
        // settings.
        _sortingOrder.observeForever(settingsManager.userSettings::saveStreamingOrder)
    }

    fun fetchStreamingOptions() {
        _sortingOrder.postValue(settingsManager.userSettings.getStreamingOrder())
        LauncherBroadcastManager.requestInventoryThirdPartyApps(context)
    }

    fun setFirst(entertainment: StreamingEntertainment) {
        val newSortingOrder = _sortingOrder.value?.toMutableList() ?: mutableListOf()
        entertainment.keyForOrder()?.let { key ->
            newSortingOrder.remove(key)
            // Moves the key to the front: order [a, b, c] with c gives [c, a, b]. A key not yet
            // listed is simply prepended, and an option without a package id leaves the order as
            // it was.
            newSortingOrder.add(0, key)
        }
        _sortingOrder.postValueIfChanged(newSortingOrder)
    }

    private fun StreamingEntertainment.keyForOrder(): String? = streamingService?.packageId

    fun select(value: StreamingEntertainment?) {
        // streaming flags an option by comparing streamingService, so any option with the same
        // provider as this value is marked selected.
        _selectedOption.postValue(value)
    }

    fun clearSelections() {
        // With no selection the compared value is null, so only an option whose streamingService
        // is null would be flagged.
        _selectedOption.postValue(null)
    }
}
