/*
 * Base layout that fills a title and a description view, both supplied by subclasses, with
 * messages for having no workouts. The time-range case sets two fixed strings. The modality case
 * formats the modality's title-case name into the title and builds a three-part description whose
 * middle part is a link. For WEIGHTS, the link opens the programs tab; for any other modality, it
 * opens the videos tab.
 */
package com.quamelia.evritix.ui.view.components.nocontent

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quamelia.evritix.R
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.getUserStringTitleCase
import com.quamelia.evritix.extensions.setTextWithClickableSpan
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.util.NoUnderlineClickableSpan

abstract class BasicNoContentView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    abstract fun getTitleView(): TextView
    abstract fun getDescriptionView(): TextView

    fun setNoContentForTimeRange() {
        getTitleView().setText(R.string.workouts_no_content_for_time_range_title)
        getDescriptionView().setText(R.string.workouts_no_content_for_time_range_subtitle)
    }

    fun setNoContentForModality(mipModality: MipModality?) {
        // A null modality becomes an empty name, which is then formatted into both title and
        // subtitle.
        val modality = mipModality?.getUserStringTitleCase(context).orEmpty()
        setTitle(modality)
        setSubTitle(mipModality, modality)
    }

    private fun setTitle(modality: String) {
        context?.let {
            val title = context.getString(R.string.workouts_no_content_title, modality)
            getTitleView().setText(title)
        }
    }

    private fun setSubTitle(mipModality: MipModality?, modality: String) {
        context?.let {
            val subtitle1 = context.getString(R.string.weights_no_content_subtitle_1)
            val subtitlelink = getLink(mipModality)
            val subtitle2 = getSubtitle2(mipModality, modality)
            // The span covers just the link: with a 10-character first part and an 8-character
            // link, it runs from index 10 to 18.
            val spannable = SpannableStringBuilder(subtitle1 + subtitlelink + subtitle2)
            spannable.setSpan(
                getClickableSpan(mipModality),
                subtitle1.length,
                subtitle1.length + subtitlelink.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            getDescriptionView().setTextWithClickableSpan(spannable)
        }
    }

    /**
     * Only WEIGHTS gets the programs link; every other value, including null, gets the videos
     * link.
     */
    private fun getLink(mipModality: MipModality?) = if (mipModality == MipModality.WEIGHTS) {
        context.getString(R.string.weights_no_content_link_programs)
    } else {
        context.getString(R.string.weights_no_content_link_videos)
    }

    /**
     * The WEIGHTS text takes no modality name, while the other text formats the name in.
     */
    private fun getSubtitle2(mipModality: MipModality?, modality: String) =
        if (mipModality == MipModality.WEIGHTS) {
            context.getString(R.string.workouts_no_content_subtitle_2_motion_tracking)
        } else {
            context.getString(R.string.workouts_no_content_subtitle_2, modality)
        }

    /**
     * The click only acts when the view's context is a HomeActivity; otherwise tapping the link
     * does nothing. Both branches use the same link color.
     */
    private fun getClickableSpan(mipModality: MipModality?) =
        if (mipModality == MipModality.WEIGHTS) {
            NoUnderlineClickableSpan(
                onClickSpannable = {
                    (context as? HomeActivity)?.openProgramsTab()
                },
                linkColor = context.getColor(R.color.light_blue_two)
            )
        } else {
            NoUnderlineClickableSpan(
                onClickSpannable = {
                    (context as? HomeActivity)?.openVideoTab()
                },
                linkColor = context.getColor(R.color.light_blue_two)
            )
        }
}
