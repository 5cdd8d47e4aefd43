/*
 * Shows a list of workout sections, each with its own nested horizontal WorkoutCardsAdapter of
 * cards. Whole section lists go through submitList and DiffUtilBase.updateAdapter. A single card
 * is patched by posting a Payload with notifyItemChanged. That payload arrives in the
 * three-argument onBindViewHolder and then in CategoriesHolder.onItemChanged. That path rewrites
 * both this adapter's currentList and the nested adapter's row, so the stored data and the visible
 * card stay consistent without a full section rebind.
 */
package com.quamelia.evritix.adapter.workouts

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.itemDecoration.HorizontalListItemDecoration
import com.quamelia.evritix.data.WorkoutsSection
import com.quamelia.evritix.databinding.ListItemWorkoutCardCategoryBinding
import com.quamelia.evritix.ui.view.components.FavoriteButtonAnimationView
import com.quamelia.evritix.util.binding.getInflater
import com.quamelia.evritix.util.diff.DiffUtilBase
import java.lang.ref.WeakReference

class WorkoutCategoriesAdapter constructor(
    private val delegate: WeakReference<FavoriteButtonAnimationView.Delegate>,
    private val listener: WorkoutCardListener<UiWorkoutCard>
) : RecyclerView.Adapter<WorkoutCategoriesAdapter.CategoriesHolder>() {

    /**
     * Replaced as a whole, both by submitList and by onItemChanged, which copies the list before
     * editing.
     */
    private var currentList = emptyList<WorkoutsSection>()

    override fun getItemCount(): Int = currentList.size

    /**
     * A getter, so every read builds a new adapter; each CategoriesHolder reads it once and keeps
     * its own.
     */
    private val rowAdapter: WorkoutCardsAdapter
        get() = WorkoutCardsAdapter(delegate, listener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesHolder =
        CategoriesHolder(ListItemWorkoutCardCategoryBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: CategoriesHolder, position: Int) {
        holder.bind(currentList[position])
    }

    /**
     * Every queued Payload patches the nested row in place, in order; any other payload, or none,
     * also leads to a full rebind.
     */
    override fun onBindViewHolder(holder: CategoriesHolder, position: Int, payloads: MutableList<Any>) {
        val updates = payloads.filterIsInstance<Payload<*>>()
        updates.forEach {
            @Suppress("UNCHECKED_CAST")
            holder.onItemChanged(it as Payload<UiWorkoutCard>)
        }
        // Payloads [Payload, other] apply the patch and then do a full bind; [] binds fully;
        // [Payload] only patches.
        if (updates.isEmpty() || updates.size < payloads.size) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun notifyItemChanged(item: Payload<UiWorkoutCard>) {
        // Uses the section index as the adapter position and passes the payload object, so
        // RecyclerView delivers it to the three-argument onBindViewHolder.
        notifyItemChanged(item.sectionIndex, item)
    }

    fun submitList(workoutsSections: List<WorkoutsSection>, function: Runnable? = null) {
        // Passes currentList as a property reference along with this adapter; function runs only
        // after that call returns.
        DiffUtilBase.updateAdapter(::currentList, workoutsSections, this)
        function?.run()
    }

    inner class CategoriesHolder(private val binding: ListItemWorkoutCardCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and kept across rebinds, so the nested list reuses one adapter
         * for whichever section is bound.
         */
        private val itemsAdapter = rowAdapter

        init {
            binding.list.let {
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                it.adapter = itemsAdapter
                // With no animator, card changes in this row apply without RecyclerView's default
                // change animation.
                it.itemAnimator = null

                val horizontalMargin =
                    it.resources.getDimensionPixelSize(R.dimen.workout_card_page_margin)
                val itemSpacing =
                    it.resources.getDimensionPixelSize(R.dimen.workout_card_section_item_spacing)
                it.addItemDecoration(
                    HorizontalListItemDecoration(
                        itemSpacing,
                        horizontalMargin
                    )
                )
            }
        }

        fun bind(data: WorkoutsSection) = with(binding) {
            sectionTitle.text = data.sectionLabel
            itemsAdapter.submitList(data.workouts)
        }

        fun onItemChanged(payload: Payload<UiWorkoutCard>) {
            // Copies the section list and its workouts so the previous lists stay unchanged; for
            // example, payload (1, 3) replaces card 3 of section 1, and an index past either
            // list's end throws.
            val copy = this@WorkoutCategoriesAdapter.currentList.toMutableList()
            val workoutsList = copy[payload.sectionIndex].workouts.toMutableList()
            workoutsList[payload.programsIndex] = payload.data
            copy[payload.sectionIndex] = copy[payload.sectionIndex].copy(workouts = workoutsList)
            this@WorkoutCategoriesAdapter.currentList = copy

            // Then patches the nested row at the same index so the visible card matches the stored
            // one.
            itemsAdapter.updateItem(payload.programsIndex, payload.data)
        }
    }
}
