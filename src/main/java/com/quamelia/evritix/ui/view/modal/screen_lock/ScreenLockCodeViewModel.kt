/*
 * Generates a random four-digit code and checks typed input against a code supplied by the caller,
 * publishing the outcome as a state through LiveData. fetchCode posts FETCH_CODE and then a fresh
 * code, and the screen later passes both the input and that code back to submitInputCode.
 * submitInputCode posts INPUT, SUCCESS or ERROR, and input of the wrong length also resets the
 * dimming manager. hideHint is posted once at construction from a remote config flag.
 */
package com.quamelia.evritix.ui.view.modal.screen_lock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.ScreenDimmingManager
import com.quamelia.evritix.managers.iteraction.InteractionHandler
import javax.inject.Inject
import kotlin.random.Random

class ScreenLockCodeViewModel @Inject constructor(
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val screenDimmingManager: ScreenDimmingManager,
    firebaseConfigRepository: FirebaseConfigRepository
) :
    ViewModel() {
    companion object {
        private const val MAX_CODE_LENGTH = 4

        /**
         * nextInt excludes its upper bound, so codes run from 1001 to 9998 and always have four
         * digits.
         */
        private const val CODE_MIN_VALUE = 1001
        private const val CODE_MAX_VALUE = 9999
    }

    enum class ScreenLockCodeState {
        SUCCESS,
        ERROR,
        INPUT,
        FETCH_CODE
    }


    private val _code = MutableLiveData<String>()
    val code: LiveData<String> = _code

    private val _state = MutableLiveData<ScreenLockCodeState>()
    val state: LiveData<ScreenLockCodeState> = _state

    private val _hideHint = MutableLiveData<Boolean>()
    val hideHint: LiveData<Boolean> = _hideHint

    init {
        _hideHint.postValue(firebaseConfigRepository.isSBCLockScreenEnabled())
    }

    fun fetchCode() {
        _state.postValue(ScreenLockCodeState.FETCH_CODE)
        // Each call builds a new generator seeded from the clock, so two calls in the same
        // millisecond would produce the same code.
        val random = Random(System.currentTimeMillis())
        val code = random.nextInt(CODE_MIN_VALUE, CODE_MAX_VALUE)
        _code.postValue(code.toString())
    }

    fun submitInputCode(input: String, code: String) {
        // Empty input leaves the state unchanged and does not touch the dimming manager.
        if (input.isEmpty()) return
        // A partial entry such as "12" posts INPUT and re-applies the HOME interaction state
        // instead of being judged.
        if (input.length != MAX_CODE_LENGTH) {
            _state.postValue(ScreenLockCodeState.INPUT)
            refreshDimManager()
            return
        }

        // The comparison is exact string equality: "1234" against "1234" gives SUCCESS, and any
        // other four characters give ERROR.
        if (input == code) {
            _state.postValue(ScreenLockCodeState.SUCCESS)
        } else {
            this._state.postValue(ScreenLockCodeState.ERROR)
        }
    }

    fun isScreenDim(): LiveData<Boolean> = screenDimmingManager.isScreenDimOn

    fun trackShowEvent() {
        legacyAnalyticsMgr.trackStateCommon(
            LegacyAnalyticsMgr.StateType.ScreenLockCodeEntry,
            LegacyAnalyticsMgr.Screen.ScreenLockCodeEntry
        )
    }

    fun refreshDimManager() {
        screenDimmingManager.handleAppState(
            InteractionHandler.AppInteractionsState.HOME
        )
    }
}
