/*
 * Binds a row listing which entertainment options a workout offers. It shows a title and, for
 * radio, ETW and streaming, an icon and label that appear or disappear together.
 */
package com.quamelia.evritix.adapter.preview.holders

import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.databinding.ListItemPreviewDetailsEntertainmentBinding
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetail

class EntertainmentViewHolder(private val binding: ListItemPreviewDetailsEntertainmentBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(detail: WorkoutPreviewDetail.EntertainmentAvailability) {
        setTitle(detail.title)
        setRadio(detail.isRadioAvailable)
        setETW(detail.isETWAvailable)
        setStreaming(detail.isStreamingAvailable)
    }

    /**
     * title is a string resource id, resolved with the row's context.
     */
    private fun setTitle(@StringRes title: Int) {
        binding.title.text = binding.root.context.getString(title)
    }

    private fun setRadio(isAvailable: Boolean) {
        // The icon and text of each option share one flag. GONE removes the pair from layout
        // rather than leaving a blank gap.
        binding.radioIcon.visibility = if (isAvailable) View.VISIBLE else View.GONE
        binding.radioText.visibility = if (isAvailable) View.VISIBLE else View.GONE
    }

    private fun setETW(isAvailable: Boolean) {
        binding.etwIcon.visibility = if (isAvailable) View.VISIBLE else View.GONE
        binding.etwText.visibility = if (isAvailable) View.VISIBLE else View.GONE
    }

    private fun setStreaming(isAvailable: Boolean) {
        binding.streamingIcon.visibility = if (isAvailable) View.VISIBLE else View.GONE
        binding.streamingText.visibility = if (isAvailable) View.VISIBLE else View.GONE
    }
}
