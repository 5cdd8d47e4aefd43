/*
 * Answers the console driver calls with false for every command. Pause and resume forward to the
 * same callback, which is registered through setUnityPlayerControlCallback. Before that, they only
 * return.
 */
package com.quamelia.evritix.ui.view

import com.quamelia.runsocial.RunSocialBridge

import timber.log.Timber

class UnityPlayerDriverImpl: RunSocialBridge.MIPConsoleDriver {

    interface UnityPlayerControl {
        fun videoHasPausedOrResume()
    }

    private var unityPlayerControl: UnityPlayerControl? = null

    override fun startWorkout(): Boolean {
        Timber.d("startWorkout")
        return false
    }

    override fun stopWorkout(): Boolean {
        Timber.d("stopWorkout")
        return false
    }

    override fun pauseWorkout(): Boolean {
        // Pause and resume both trigger this one callback.
        unityPlayerControl?.videoHasPausedOrResume()
        return false
    }

    override fun setResistance(resistance: Int): Boolean {
        Timber.d("setResistance")
        return false
    }

    override fun resumeWorkout(): Boolean {
        unityPlayerControl?.videoHasPausedOrResume()
        return false
    }

    fun setUnityPlayerControlCallback(unityPlayerControl: UnityPlayerControl) {
        this.unityPlayerControl = unityPlayerControl
    }
}
