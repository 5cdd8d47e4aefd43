/*
 * Keeps the dialog's pending time-range choice apart from the shared filter storage. initDialog
 * seeds it from the stored selection, selectTime changes only this local value, and
 * saveCurrentValues writes it back to storage.
 */
package com.quamelia.evritix.viewmodel.jfy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.viewmodel.jfy.common.UITimeRange
import com.quamelia.evritix.viewmodel.jfy.storage.JustForYouFiltersStorageMutable
import javax.inject.Inject

class AdjustRecommendationsViewModel @Inject constructor(
    private val filtersStorage: JustForYouFiltersStorageMutable
) : ViewModel() {

    val timeLabels: LiveData<List<UITimeRange>> = filtersStorage.timeLabels

    private val _selectedTimeIndex = MutableLiveData<Int>()
    val selectedTimeIndex: LiveData<Int> = _selectedTimeIndex

    fun initDialog() {
        _selectedTimeIndex.postValue(filtersStorage.selectedTime.value?.index)
    }

    fun saveCurrentValues() {
        // postValue applies later on the main thread, so saving right after selectTime may still
        // read the older index; a null value writes nothing.
        _selectedTimeIndex.value?.let {
            filtersStorage.selectTime(it)
        }
    }

    fun selectTime(index: Int) {
        _selectedTimeIndex.postValue(index)
    }
}
