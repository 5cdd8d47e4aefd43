/*
 * Switches a RecyclerView between a full-width list and a fixed-width filtered layout.
 * configureForMode picks a linear or grid layout manager, then sets the view's width, then
 * replaces its spacing decorations. The decoration list is the state kept between calls so that
 * earlier spacing can be removed. The card kind selects which width and horizontal-spacing
 * dimension resources apply.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.itemDecoration.HorizontalGridListItemDecoration
import com.quamelia.evritix.adapter.itemDecoration.VerticalGridListItemDecoration

class WorkoutsFilterModeListView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleRes: Int = 0) : RecyclerView(context, attributeSet, defStyleRes) {

    companion object {
        /**
         * Used only for decoration spacing, because phone mode lays out with a
         * LinearLayoutManager, which is already one column.
         */
        const val PHONE_LAYOUT_COLUMNS_COUNT = 1
        const val TABLET_7_LAYOUT_COLUMNS_COUNT = 3
        const val TABLET_OTHER_LAYOUT_COLUMNS_COUNT = 4
    }

    enum class Mode{
        DEFAULT, // match parent
        FILTERED_PHONE,
        FILTERED_TABLET_7,
        FILTERED_TABLET_OTHER
    }

    /**
     * Holds only the decorations this view added, so reconfiguring removes them without touching
     * decorations added by other code.
     */
    private val listDecoration = mutableListOf<RecyclerView.ItemDecoration>()

    fun configureForMode(mode: Mode, isEntertainmentCard: Boolean) {
        layoutManager = when(mode) {
            Mode.DEFAULT -> LinearLayoutManager(context)
            Mode.FILTERED_PHONE -> LinearLayoutManager(context)
            Mode.FILTERED_TABLET_7 -> GridLayoutManager(context, TABLET_7_LAYOUT_COLUMNS_COUNT)
            Mode.FILTERED_TABLET_OTHER -> GridLayoutManager(context, TABLET_OTHER_LAYOUT_COLUMNS_COUNT)
        }

        configureListLayout(mode, isEntertainmentCard)
        configureListDecorations(mode, isEntertainmentCard)
    }

    private fun configureListDecorations(mode: Mode, isEntertainmentCard: Boolean) {
        // Old decorations must go first, or repeated calls would stack their spacing on every
        // item.
        for(decoration in listDecoration) {
            removeItemDecoration(decoration)
        }

        listDecoration.clear()

        // DEFAULT ends with no decorations at all.
        if(mode == Mode.DEFAULT) return

        // The count must match the grid's span, e.g. FILTERED_TABLET_7 gives 3 for a 3-span grid.
        // The else branch only satisfies exhaustiveness, since DEFAULT has already returned.
        val numberOfColumns = when(mode) {
            Mode.FILTERED_PHONE -> PHONE_LAYOUT_COLUMNS_COUNT
            Mode.FILTERED_TABLET_7 -> TABLET_7_LAYOUT_COLUMNS_COUNT
            Mode.FILTERED_TABLET_OTHER -> TABLET_OTHER_LAYOUT_COLUMNS_COUNT
            else -> 1
        }

        val horizontalSpaceResId = if(isEntertainmentCard) R.dimen.workout_filter_entertainment_decoration_horizontal else R.dimen.workout_filter_card_decoration_horizontal

        listDecoration.add(HorizontalGridListItemDecoration((resources.getDimensionPixelSize(horizontalSpaceResId)), numberOfColumns, false))
        listDecoration.add(VerticalGridListItemDecoration((resources.getDimensionPixelSize(R.dimen.filter_filtered_video_vertical_space)), numberOfColumns, false))

        for(decoration in listDecoration) {
            addItemDecoration(decoration)
        }
    }

    private fun configureListLayout(mode: Mode, isEntertainmentCard: Boolean) {
        val listWidth = if(mode != Mode.DEFAULT) {
            val sizeResId = if(isEntertainmentCard) R.dimen.workout_entertainment_filters_width else R.dimen.workout_filters_width
            resources.getDimensionPixelSize(sizeResId)
        }
        else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Requires layout params to be assigned already, as it mutates them in place.
        layoutParams.width = listWidth
    }
}
