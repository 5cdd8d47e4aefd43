/*
 * Holds preview state for an entertainment workout item. setData posts a JrnyContentData into
 * program, and previewDetails and imageSize are rebuilt from it by Transformations.map on every
 * change. setScrollPosition feeds a separate offset, which CombineLiveData joins with imageSize to
 * produce headerAlpha. initialize only wires the user interaction listener and is separate from
 * this data flow.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.managers.content.preview.PreviewDetailsFactory
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutView
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetails
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.viewmodel.preview.PreviewActionState
import javax.inject.Inject

class EntertainmentEtwInfoViewModel @Inject constructor(
    private val context: Context,
    private val interactionListenerManager: InteractionListenerManager,
    private val previewDetailsFactory: PreviewDetailsFactory
) : ViewModel(), UserInteractionConfigurator {

    /**
     * Scroll distance in pixels over which the header fades from transparent to opaque after the
     * offset passes the image height.
     */
    private val animationDelta =
        context.resources.getDimensionPixelSize(R.dimen.preview_animation_height)

    private val _program = MutableLiveData<JrnyContentData>()
    val program: LiveData<JrnyContentData>
        get() = _program

    val previewDetails: LiveData<WorkoutPreviewDetails?> = Transformations.map(program) {
        it?.let { getPreviewDetails(it) }
    }

    private val _scrollOffset = MutableLiveData(0)
    /**
     * Only adaptive-category or standard content that is neither Ifa nor adaptive weights gets the
     * small image height; everything else gets the regular height, and a null program maps to
     * null.
     */
    val imageSize: LiveData<Int?> = Transformations.map(program) {
        it?.let {
            when {
                (it.contentType.isAdaptiveCategory() || it.isStandard()) &&
                        !it.isIfa() && !it.isAdaptiveWeights() -> {
                    context.resources.getDimensionPixelSize(R.dimen.preview_image_height_small)
                }

                else -> context.resources.getDimensionPixelSize(R.dimen.preview_image_height)
            }
        }
    }

    val headerAlpha = CombineLiveData(_scrollOffset, imageSize) { scrollOffset, imageSize ->
        val a = ((imageSize ?: 0) - (scrollOffset ?: 0)).toFloat()
        when {
            a >= 0 -> 0f
            a < -animationDelta -> 1f
            else -> (-a) / animationDelta
        }
    }

    fun initialize(view: StartWorkoutView) {
        configureUserInteractionListener(view)
    }

    private fun getPreviewDetails(displayContent: JrnyContentData): WorkoutPreviewDetails {
        return WorkoutPreviewDetails(
            previewActionState = PreviewActionState.StartWorkout,
            isNew = displayContent.isNew(),
            isFavoritesAvailable = false,
            isPreviewAvailable = displayContent.canPreviewContent(),
            details = previewDetailsFactory.createEtwEntertainmentDetails(displayContent)
        )
    }

    fun setData(jrnyContentData: JrnyContentData) {
        // postValue can be called from any thread; observers get the value later on the main
        // thread, and rapid successive posts may deliver only the last one.
        _program.postValue(jrnyContentData)
    }

    private fun configureUserInteractionListener(baseView: BaseView? = null) {
        super.configureUserInteractionListener(baseView, interactionListenerManager)
    }

    fun setScrollPosition(scrollOffset: Int) {
        _scrollOffset.postValue(scrollOffset)
    }


}
