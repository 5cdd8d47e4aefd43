/*
 * Lists the raw remote-config value of every FirebaseConfigKey as a settings table. init reads all
 * the values once, at construction, and posts them. featureFlagData then rearranges that list into
 * columnsCount columns whenever the source changes.
 */
package com.quamelia.evritix.viewmodel.profile

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.quamelia.evritix.R
import com.quamelia.evritix.data.SettingsTableEntry
import com.quamelia.evritix.firebase.FirebaseConfigKey
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.util.translateListInColumns

import javax.inject.Inject

class FeatureFlagViewModel @Inject constructor(
    context: Context,
    private val firebaseConfigRepository: FirebaseConfigRepository
) : ViewModel() {
    /**
     * Read from resources once, so the value can differ between device configurations.
     */
    val columnsCount =
        context.resources.getInteger(R.integer.profile_about_num_columns)

    private val _featureFlagData = MutableLiveData<List<SettingsTableEntry>>()
    val featureFlagData: LiveData<List<SettingsTableEntry>> =
        _featureFlagData.map { it.translateListInColumns(columnsCount) }

    init {
        // Builds one entry per enum constant, in declaration order, labelled with key.key.
        val rawValues: List<SettingsTableEntry> = FirebaseConfigKey.values().map { key ->
            SettingsTableEntry(
                key.key,
                firebaseConfigRepository.getFirebaseConfigRawValue(key)
            )
        }
        // postValue delivers the list later on the main thread, so featureFlagData does not emit
        // during init.
        _featureFlagData.postValue(rawValues)
    }
}
