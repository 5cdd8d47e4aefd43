package com.quamelia.evritix.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Passes on the source's value once it has stayed unchanged for timeoutMillis; each new value
 * restarts the wait.
 */
class DebounceLiveData<T>(source: LiveData<T>, private val timeoutMillis: Long) : MediatorLiveData<T>() {
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    init {
        addSource(source) { newValue ->
            pending?.let { handler.removeCallbacks(it) }
            pending = Runnable { value = newValue }.also { handler.postDelayed(it, timeoutMillis) }
        }
    }
}
