/*
 * Runs the collect-and-send job for a list of categories and exposes its progress as two LiveData
 * values: whether the send button may be pressed, and the running status text. Each status the
 * service emits is mapped to a message and appended to that text.
 */
package com.quamelia.evritix.support.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.support.AppDataService
import com.quamelia.evritix.support.data.AppDataCategory
import com.quamelia.evritix.support.data.SendDataStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SendAppDataViewModel @Inject constructor(
    private val statusMapper: StatusMessageMapper,
    private val appDataService: AppDataService,
) : ViewModel() {

    private val _sendButtonEnabled = MutableLiveData(true)
    val sendButtonEnabled: LiveData<Boolean> = _sendButtonEnabled

    private val _sendDataStatus = MutableLiveData<String>()
    val sendDataStatus: LiveData<String> = _sendDataStatus

    /**
     * Accumulated text for the current run, reset at each collectAndSendData call.
     */
    private var statusMessage: String = ""

    private val disposable = CompositeDisposable()

    fun collectAndSendData(categories: List<AppDataCategory>) {
        // Uses postValue because status updates arrive on the io thread. The button stays disabled
        // until the stream ends.
        _sendButtonEnabled.postValue(false)

        statusMessage = ""
        _sendDataStatus.postValue("")

        appDataService.collectAndSendAppData(categories)
            .subscribeOn(Schedulers.io())
            .doFinally(::unblockSendButton)
            .subscribe { reportStatus(it) }
            .addTo(disposable)
    }

    private fun unblockSendButton() {
        _sendButtonEnabled.postValue(true)
    }

    internal fun reportStatus(status: SendDataStatus) {
        val message = statusMapper.mapToMessage(status)
        // Puts a newline before each message, so statuses A then B give a newline, A, a newline,
        // then B.
        statusMessage = statusMessage + "\n$message"
        _sendDataStatus.postValue(statusMessage)
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes any send still running, which also fires doFinally.
        disposable.clear()
    }
}
