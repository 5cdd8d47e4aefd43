/*
 * Shows a workout preview as a RecyclerView list, with one row layout for each subtype of
 * WorkoutPreviewDetail. getItemViewType turns an item's subtype into the ordinal of a
 * PreviewViewType constant. onCreateViewHolder turns that int back into the enum and inflates the
 * matching binding and holder. onBindViewHolder checks the item's subtype again and casts the
 * holder before calling its bind. Only the difficulty holder gets the listener, and
 * updatePreviewDetails swaps the whole list before every row is redrawn.
 */
package com.quamelia.evritix.adapter.preview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.adapter.preview.PreviewDetailsAdapter.PreviewViewType.*
import com.quamelia.evritix.adapter.preview.holders.DifficultyViewHolder
import com.quamelia.evritix.adapter.preview.holders.DividerViewHolder
import com.quamelia.evritix.adapter.preview.holders.ETWViewHolder
import com.quamelia.evritix.adapter.preview.holders.EffortViewHolder
import com.quamelia.evritix.adapter.preview.holders.EntertainmentViewHolder
import com.quamelia.evritix.adapter.preview.holders.EquipmentViewHolder
import com.quamelia.evritix.adapter.preview.holders.FeaturesViewHolder
import com.quamelia.evritix.adapter.preview.holders.OverviewBlankViewHolder
import com.quamelia.evritix.adapter.preview.holders.OverviewViewHolder
import com.quamelia.evritix.adapter.preview.holders.PlanViewHolder
import com.quamelia.evritix.adapter.preview.holders.TitleViewHolder
import com.quamelia.evritix.adapter.preview.holders.TrainerViewHolder
import com.quamelia.evritix.databinding.ListItemPreviewDetailsDifficultyBinding
import com.quamelia.evritix.databinding.ListItemPreviewDetailsDividerBinding
import com.quamelia.evritix.databinding.ListItemPreviewDetailsEffortBinding
import com.quamelia.evritix.databinding.ListItemPreviewDetailsEntertainmentBinding
import com.quamelia.evritix.databinding.ListItemPreviewDetailsEquipmentBinding
import com.quamelia.evritix.databinding.ListItemPreviewDetailsEtwBinding
import com.quamelia.evritix.databinding.ListItemPreviewDetailsFeaturesBinding
import com.quamelia.evritix.databinding.ListItemPreviewDetailsOverviewBinding
import com.quamelia.evritix.databinding.ListItemPreviewDetailsOverviewBlankBinding
import com.quamelia.evritix.databinding.ListItemPreviewDetailsPlanBinding
import com.quamelia.evritix.databinding.ListItemPreviewDetailsTitleBinding
import com.quamelia.evritix.databinding.ListItemPreviewDetailsTrainerBinding
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetail
import com.quamelia.evritix.util.binding.getInflater
import com.quamelia.evritix.viewmodel.preview.UIDifficulty

/**
 * The list is a var so updatePreviewDetails can replace it. The listener is handed only to
 * DifficultyViewHolder, and its default is an empty lambda, so a caller that needs no difficulty
 * callback can leave it out.
 */
class PreviewDetailsAdapter(
    private var previewDetails: List<WorkoutPreviewDetail>,
    private val listener: (UIDifficulty) -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The ordinal of each constant is the int view type that RecyclerView stores, counting from 0
    // in declaration order. For example, TITLE is 0, OVERVIEW is 3 and DIVIDER is 11. Both
    // directions of the mapping use this one enum, so reordering the constants changes the ints
    // but keeps them consistent.
    enum class PreviewViewType {
        TITLE,
        ENTERTAINMENT,
        ETW,
        OVERVIEW,
        OVERVIEW_BLANK,
        EFFORT,
        DIFFICULTY,
        EQUIPMENT,
        FEATURES,
        TRAINER,
        PLAN,
        DIVIDER;

        companion object {
            /**
             * Indexes values() by position, so fromOrdinal(4) gives OVERVIEW_BLANK. Any int
             * outside 0..11 throws ArrayIndexOutOfBoundsException instead of falling back to a
             * default.
             */
            fun fromOrdinal(ordinal: Int) = values()[ordinal]
        }
    }

    // notifyDataSetChanged tells RecyclerView that every row may have changed. All visible rows
    // are rebound without per-item animations, even if the new list differs only slightly.
    fun updatePreviewDetails(previewDetails: List<WorkoutPreviewDetail>) {
        this.previewDetails = previewDetails
        notifyDataSetChanged()
    }

    override fun getItemCount() = previewDetails.size

    // The when is used as an expression with no else branch, so the compiler forces a branch for
    // every subtype of WorkoutPreviewDetail. For example, an Overview item maps to OVERVIEW, which
    // returns 3.
    override fun getItemViewType(position: Int): Int {
        return when (previewDetails[position]) {
            is WorkoutPreviewDetail.EntertainmentAvailability -> ENTERTAINMENT
            is WorkoutPreviewDetail.Title -> TITLE
            is WorkoutPreviewDetail.Divider -> DIVIDER
            is WorkoutPreviewDetail.ETW -> ETW
            is WorkoutPreviewDetail.Trainer -> TRAINER
            is WorkoutPreviewDetail.Overview -> OVERVIEW
            is WorkoutPreviewDetail.OverviewBlank -> OVERVIEW_BLANK
            is WorkoutPreviewDetail.Equipment -> EQUIPMENT
            is WorkoutPreviewDetail.Features -> FEATURES
            is WorkoutPreviewDetail.Plan -> PLAN
            is WorkoutPreviewDetail.Effort -> EFFORT
            is WorkoutPreviewDetail.Difficulty -> DIFFICULTY
        }.ordinal
    }

    // viewType is always a value that getItemViewType produced, so fromOrdinal reverses it. Each
    // binding is inflated with attachToParent set to false because RecyclerView attaches the row
    // view itself. The when is exhaustive over the enum, so a new constant needs a branch here.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (PreviewViewType.fromOrdinal(viewType)) {
            TITLE -> TitleViewHolder(
                ListItemPreviewDetailsTitleBinding.inflate(parent.getInflater(), parent, false)
            )

            ENTERTAINMENT -> EntertainmentViewHolder(
                ListItemPreviewDetailsEntertainmentBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
            )

            DIVIDER -> DividerViewHolder(
                ListItemPreviewDetailsDividerBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
            )

            ETW -> ETWViewHolder(
                ListItemPreviewDetailsEtwBinding
                    .inflate(parent.getInflater(), parent, false)
            )

            TRAINER -> TrainerViewHolder(
                ListItemPreviewDetailsTrainerBinding.inflate(
                    parent.getInflater(), parent, false
                )
            )

            OVERVIEW -> OverviewViewHolder(
                ListItemPreviewDetailsOverviewBinding.inflate(
                    parent.getInflater(), parent, false
                )
            )

            OVERVIEW_BLANK -> OverviewBlankViewHolder(
                ListItemPreviewDetailsOverviewBlankBinding.inflate(
                    parent.getInflater(), parent, false
                )
            )

            EQUIPMENT -> EquipmentViewHolder(
                ListItemPreviewDetailsEquipmentBinding.inflate(
                    parent.getInflater(), parent, false
                )
            )

            FEATURES -> FeaturesViewHolder(
                ListItemPreviewDetailsFeaturesBinding.inflate(
                    parent.getInflater(), parent, false
                )
            )

            PLAN -> PlanViewHolder(
                ListItemPreviewDetailsPlanBinding.inflate(parent.getInflater(), parent, false)
            )

            EFFORT -> EffortViewHolder(
                ListItemPreviewDetailsEffortBinding.inflate(parent.getInflater(), parent, false)
            )

            // This is the only holder built with the listener. Any difficulty callback reaches the
            // caller through this holder.
            DIFFICULTY -> DifficultyViewHolder(
                ListItemPreviewDetailsDifficultyBinding.inflate(
                    parent.getInflater(), parent, false
                ),
                listener
            )
        }
    }

    // The when branches on the item and not on the holder. The as? casts leave a holder of another
    // type unbound instead of throwing ClassCastException.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = previewDetails[position]
        when (item) {
            is WorkoutPreviewDetail.EntertainmentAvailability -> {
                (holder as? EntertainmentViewHolder)?.bind(item)
            }

            is WorkoutPreviewDetail.Title -> {
                (holder as? TitleViewHolder)?.bind(item)
            }

            is WorkoutPreviewDetail.Divider -> {
                (holder as? DividerViewHolder)?.bind(item)
            }

            is WorkoutPreviewDetail.ETW -> {
                (holder as? ETWViewHolder)?.bind(item)
            }

            is WorkoutPreviewDetail.Trainer -> {
                (holder as? TrainerViewHolder)?.bind(item)
            }

            is WorkoutPreviewDetail.Overview -> {
                (holder as? OverviewViewHolder)?.bind(item)
            }

            is WorkoutPreviewDetail.OverviewBlank -> {
                (holder as? OverviewBlankViewHolder)?.bind(item)
            }

            is WorkoutPreviewDetail.Equipment -> {
                (holder as? EquipmentViewHolder)?.bind(item)
            }

            is WorkoutPreviewDetail.Features -> {
                (holder as? FeaturesViewHolder)?.bind(item)
            }

            is WorkoutPreviewDetail.Plan -> {
                (holder as? PlanViewHolder)?.bind(item)
            }

            is WorkoutPreviewDetail.Effort -> {
                (holder as? EffortViewHolder)?.bind(item)
            }

            is WorkoutPreviewDetail.Difficulty -> {
                (holder as? DifficultyViewHolder)?.bind(item)
            }
        }
    }

    // RecyclerView uses these ids only when the adapter has stable ids enabled. The id follows the
    // position and not the item, so a row at position 2 keeps id 2 whatever detail fills it after
    // an update.
    override fun getItemId(position: Int) = position.toLong()
}
