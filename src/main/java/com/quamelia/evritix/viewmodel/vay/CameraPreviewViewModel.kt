/*
 * Bridges a pose analyzer to the UI through LiveData. Camera frames go to the use cases via
 * setPendingImageProxy. observeAnalyzer subscribes to three subjects on the IO scheduler: it posts
 * body points, tracks analyzer state to drive the overlay flag, and clears points on errors. All
 * subscriptions share one CompositeDisposable that reset clears, and onCleared runs reset. Values
 * are set with postValue because callbacks may arrive off the main thread.
 */
package com.quamelia.evritix.viewmodel.vay

import ai.vay.client.model.human.BodyPointType
import ai.vay.client.model.human.Point
import androidx.camera.core.ImageProxy
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.vay.domain.usecases.AnalyzerUseCases
import com.quamelia.library.vay.data.network.VayAnalyzer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CameraPreviewViewModel @Inject constructor(
    private val analyzerUseCases: AnalyzerUseCases
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val _bodyPoints = MutableLiveData<Map<BodyPointType, Point>?>(null)
    val bodyPoints: LiveData<Map<BodyPointType, Point>?> = _bodyPoints

    /**
     * Last state from the state subject. It stays null until the first emission and is read only
     * by updateShowOverlay.
     */
    private var currentAnalyzerState: VayAnalyzer.AnalyzerState? = null

    private val _showOverlay = MutableLiveData(true)
    val showOverlay: LiveData<Boolean> = _showOverlay

    override fun onCleared() {
        reset()

        super.onCleared()
    }

    fun reset() {
        // clear disposes the current subscriptions but leaves the container usable, so
        // observeAnalyzer can subscribe again after reset. Calling it twice without reset would
        // add duplicate subscriptions.
        compositeDisposable.clear()
        _showOverlay.postValue(true)
        resetBodyPoints()
    }

    fun setPendingImageProxy(imageProxy: ImageProxy) {
        analyzerUseCases.setPendingImage(imageProxy)
    }

    fun observeAnalyzer() {
        // observe pose subject
        analyzerUseCases.poseSubject
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    _bodyPoints.postValue(it.getPoints())
                },
            )
            .addTo(compositeDisposable)

        // observe analyzer state subject
        analyzerUseCases.analyzerStateChangeSubject
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    currentAnalyzerState = it
                    updateShowOverlay()
                },
            )
            .addTo(compositeDisposable)

        // observe error subject
        analyzerUseCases.errorSubject
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    resetBodyPoints()
                },
            )
            .addTo(compositeDisposable)
    }

    private fun resetBodyPoints() {
        _bodyPoints.postValue(null)
    }

    private fun updateShowOverlay() {
        // True only for Starting or Running, so any other state hides the overlay. Points are
        // cleared on every state change.
        val newState =
            currentAnalyzerState == VayAnalyzer.AnalyzerState.Starting || currentAnalyzerState == VayAnalyzer.AnalyzerState.Running
        resetBodyPoints()
        _showOverlay.postValue(newState)
    }
}
