/*
 * Binds a horizontal row of workout cards, inflating one card layout per item and handing its
 * views to the shared base view holder. DiffUtil identifies cards by jrnyId and compares their
 * contents with UiWorkoutCard equality. A changed field on the same workout therefore updates that
 * row rather than removing and re-inserting it. The favorite-animation delegate is held weakly and
 * passed, together with the selection listener, into every holder.
 */
package com.quamelia.evritix.adapter.workouts

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.quamelia.evritix.adapter.workouts.base.BaseWorkoutCardsAdapter
import com.quamelia.evritix.adapter.workouts.base.BaseWorkoutItemViewHolder
import com.quamelia.evritix.databinding.ListItemWorkoutCardBinding
import com.quamelia.evritix.ui.view.components.FavoriteButtonAnimationView
import com.quamelia.evritix.util.binding.getInflater
import java.lang.ref.WeakReference

class WorkoutCardsAdapter constructor(
    private val delegate: WeakReference<FavoriteButtonAnimationView.Delegate>,
    private val listener: WorkoutCardListener<UiWorkoutCard>
) : BaseWorkoutCardsAdapter<UiWorkoutCard, WorkoutCardsAdapter.WorkoutItemViewHolder>(itemCallback) {

    companion object {
        private val itemCallback = object : DiffUtil.ItemCallback<UiWorkoutCard>() {
            // Identity comes only from jrnyId: a card whose isFavorited flips keeps its position
            // and is reported as changed.
            override fun areItemsTheSame(oldItem: UiWorkoutCard, newItem: UiWorkoutCard): Boolean =
                oldItem.jrnyId == newItem.jrnyId

            // Relies on the all-field equals in UiWorkoutCard.
            override fun areContentsTheSame(oldItem: UiWorkoutCard, newItem: UiWorkoutCard): Boolean =
                oldItem == newItem
        }
    }

    /**
     * There is a single layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutItemViewHolder =
        WorkoutItemViewHolder(
            ListItemWorkoutCardBinding.inflate(parent.getInflater(), parent, false)
        )

    /**
     * Inner, so each holder reads this adapter's delegate and listener; the overrides expose the
     * inflated views for the base class to fill.
     */
    inner class WorkoutItemViewHolder(binding: ListItemWorkoutCardBinding) :
        BaseWorkoutItemViewHolder<UiWorkoutCard>(delegate, listener, binding.root) {
        override val thumbnail = binding.thumbnail
        override val brickyard = binding.brickyard
        override val brickyardBackground = binding.brickyardBackground
        override val description = binding.description
        override val descriptionLabel = binding.descriptionLabel
        override val membersBanner = binding.membersBanner
        override val title = binding.title
        override val duration = binding.duration
        override val durationLabel = binding.durationLabel
        override val newFlag = binding.newFlag
        override val completeMarker = binding.completeMarker
        override val favoriteImageButton = binding.favoriteImageButton
    }
}
