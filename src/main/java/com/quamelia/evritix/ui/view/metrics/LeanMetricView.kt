/*
 * Shows lean progress as a pair of progress bars with labels, one per side, recoloured as lean
 * data arrives. Construction inflates the floating or regular layout, binds the four lateinit
 * views and then resets both bars, in that order. subscribeMetricParametersProvider observes the
 * provider's leanData and sends each subtype to a handler. The handler may set the leaning side's
 * bar value, then restyles both sides through updateProgress, which picks drawCompleted or
 * drawProgress by goal state.
 */
package com.quamelia.evritix.ui.view.metrics

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.quamelia.evritix.R
import com.quamelia.evritix.metrics.LeanMetricParamsProvider

class LeanMetricView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, attrsResId: Int = 0, defStyleRes: Int = 0, isFloating: Boolean = false)
    : BaseMetricView<LeanMetricParamsProvider>(context, attrs, attrsResId, defStyleRes){

    private lateinit var leftProgressBar: ProgressBar
    private lateinit var rightProgressBar: ProgressBar
    private lateinit var leftProgressLabel: TextView
    private lateinit var rightProgressLabel: TextView

    init{
        FrameLayout.inflate(
                context,
                if (isFloating) R.layout.metric_lean_floating else R.layout.metric_lean,
                this
        )
        // Must run after the inflate call, because findViewById finds the children only once the
        // layout is attached to this view; reading the lateinit fields earlier throws.
        findProgressViews()
        initProgressViews()
    }

    private fun findProgressViews(){
        leftProgressBar = findViewById(R.id.leftProgressBar)
        rightProgressBar = findViewById(R.id.rightProgressBar)
        leftProgressLabel = findViewById(R.id.leftProgressLabel)
        rightProgressLabel = findViewById(R.id.rightProgressLabel)
    }

    /**
     * Sets the state shown before any data arrives: both bars at 0 with the in-progress blue fill.
     * Label colours and background tints stay as the layout defines them until the first update.
     */
    private fun initProgressViews(){
        leftProgressBar.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.light_blue_two, context?.theme))
        leftProgressBar.progress = 0

        rightProgressBar.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.light_blue_two, context?.theme))
        rightProgressBar.progress = 0
    }

    override fun subscribeMetricParametersProvider(metricParametersProvider: LeanMetricParamsProvider) {
        // The view itself is the lifecycle owner, so values arrive only while it is active. The
        // when has no else branch, so a null value or any other subtype leaves the UI unchanged.
        metricParametersProvider.leanData.observe(this, Observer<LeanData?> { leanData ->
            when(leanData){
                is CenterLeanData -> setBikeCenterUI(leanData)
                is LeftLeanData -> setBikeLeftTiltUI(leanData)
                is RightLeanData -> setBikeRightTiltUI(leanData)
            }
        })
    }

    /**
     * Only the leaning side's bar value changes; the other bar keeps its last value. Example:
     * leftGoalCompleted true and rightGoalCompleted false paints the left side faded orange and
     * gives the right side the inactive in-progress style.
     */
    private fun setBikeLeftTiltUI(leanData: LeftLeanData){
        leftProgressBar.progress = leanData.leftProgressPercentage
        updateProgress(leftProgressLabel, leftProgressBar, leanData.leftGoalCompleted, true)
        updateProgress(rightProgressLabel, rightProgressBar, leanData.rightGoalCompleted, false)
    }

    private fun setBikeRightTiltUI(leanData: RightLeanData){
        rightProgressBar.progress = leanData.rightProgressPercentage
        updateProgress(rightProgressLabel, rightProgressBar, leanData.rightGoalCompleted, true)
        updateProgress(leftProgressLabel, leftProgressBar, leanData.leftGoalCompleted, false)
    }

    /**
     * Neither bar value is touched, and both sides are restyled as inactive: a completed side
     * turns russet, and an uncompleted one gets white text.
     */
    private fun setBikeCenterUI(leanData: CenterLeanData){
        updateProgress(leftProgressLabel, leftProgressBar, leanData.leftGoalCompleted, false)
        updateProgress(rightProgressLabel, rightProgressBar, leanData.rightGoalCompleted, false)
    }


    fun updateProgress(progressLabel: TextView, progressBar: ProgressBar, isCompleted: Boolean, isActive: Boolean){
        if(isCompleted) drawCompleted(progressLabel, progressBar, isActive)
        else drawProgress(progressLabel, progressBar, isActive)
    }

    /**
     * Recolours only the bar fill and the label; the background tint keeps whatever drawProgress
     * last set.
     */
    fun drawCompleted(progressLabel: TextView, progressBar: ProgressBar, isActive: Boolean){
        if(isActive){
            progressBar.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.faded_orange, context?.theme))
            progressLabel.setTextColor(resources.getColor(R.color.faded_orange, context?.theme))
        }else{
            progressBar.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.russet_potato, context?.theme))
            progressLabel.setTextColor(resources.getColor(R.color.russet_potato, context?.theme))
        }
    }

    fun drawProgress(progressLabel: TextView, progressBar: ProgressBar, isActive: Boolean){
        progressBar.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.light_blue_two, context?.theme))

        if(isActive){
            progressBar.progressBackgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.light_blue_two_30, context?.theme))
            progressLabel.setTextColor(resources.getColor(R.color.light_blue_two, context?.theme))
        }else{
            progressBar.progressBackgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.background, context?.theme))
            progressLabel.setTextColor(resources.getColor(R.color.white, context?.theme))
        }
    }

}
