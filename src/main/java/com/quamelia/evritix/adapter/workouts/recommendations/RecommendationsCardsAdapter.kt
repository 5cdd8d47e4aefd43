/*
 * Adapts recommendation cards into RecyclerView rows, reusing the base adapter's binding and
 * recycling. The diff callback treats two cards as one item when both jrnyId and index match, and
 * as unchanged when they are equal. Each holder maps its view binding onto the base holder's
 * abstract views, then adds a category label row with a tooltip variant, a manual ellipsis and a
 * click that reports the row to the listener.
 */
package com.quamelia.evritix.adapter.workouts.recommendations

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.quamelia.evritix.adapter.workouts.base.BaseWorkoutCardsAdapter
import com.quamelia.evritix.adapter.workouts.base.BaseWorkoutItemViewHolder
import com.quamelia.evritix.databinding.ListItemRecommendationCardBinding
import com.quamelia.evritix.ui.view.components.FavoriteButtonAnimationView
import com.quamelia.evritix.util.binding.getInflater
import java.lang.ref.WeakReference

class RecommendationsCardsAdapter(
  private val delegate: WeakReference<FavoriteButtonAnimationView.Delegate>,
  private val listener: RecommendationsListener
) : BaseWorkoutCardsAdapter<UiRecommendationCard, RecommendationsCardsAdapter.RecommendationItemViewHolder>(
  object : DiffUtil.ItemCallback<UiRecommendationCard>() {
    override fun areItemsTheSame(
      oldItem: UiRecommendationCard,
      newItem: UiRecommendationCard
    ) =
      oldItem.jrnyId == newItem.jrnyId && oldItem.index == newItem.index

    override fun areContentsTheSame(
      oldItem: UiRecommendationCard,
      newItem: UiRecommendationCard
    ) =
      oldItem == newItem
  }
) {

  // Inflates without attaching to the parent, since RecyclerView attaches item views itself.
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    RecommendationItemViewHolder(
      ListItemRecommendationCardBinding.inflate(
        parent.getInflater(),
        parent,
        false
      ),
      delegate,
      listener
    )

  class RecommendationItemViewHolder(
    val binding: ListItemRecommendationCardBinding,
    delegate: WeakReference<FavoriteButtonAnimationView.Delegate>,
    override val listener: RecommendationsListener,
  ) : BaseWorkoutItemViewHolder<UiRecommendationCard>(delegate, listener, binding.root) {

    // Each abstract view of the base holder comes from the binding, so the shared bindItem fills
    // this layout.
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

    override fun bindItem(item: UiRecommendationCard) {
      // Shared binding runs first; the label row below is specific to recommendations.
      super.bindItem(item)

      binding.run {
        // With a tooltip the row is enabled and shows tooltipLabel and its icon; without one only
        // the plain label shows. Both texts are set so either variant is current.
        labelContainer.isVisible = !item.noDescription
        labelContainer.isEnabled = item.hasTooltip
        label.isVisible = !item.hasTooltip
        tooltipLabel.isVisible = item.hasTooltip
        tooltipIcon.isVisible = item.hasTooltip
        label.text = item.categoryTitle
        tooltipLabel.text = item.categoryTitle
      }

      configureEllipsize(binding.label)

      // Reports the card's root view together with the card, letting the listener anchor UI to the
      // tapped row.
      binding.labelContainer.setOnClickListener { listener.onInfoItemSelected(binding.root, item) }
    }

    private fun configureEllipsize(label: TextView) {
      // A label with a valid layout is trimmed at once; otherwise trimming waits for its next
      // layout.
      if (ViewCompat.isLaidOut(label) && !label.isLayoutRequested) {
        if (label.lineCount > label.maxLines) {
          // The cut ends where the last allowed line ends, minus room for the symbol: with
          // maxLines 2 and the second line ending at offset 40, the text becomes characters 0 to
          // 36 plus "...", 40 characters in all.
          val lineEndIndex = label.layout.getLineEnd(label.maxLines - 1)
          label.text =
            label.text.subSequence(0, lineEndIndex - ELLIPSIZE_SYMBOL.length).toString() + ELLIPSIZE_SYMBOL
        }
      } else {
        label.addOnLayoutChangeListener(
          object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
              v: View,
              left: Int,
              top: Int,
              right: Int,
              bottom: Int,
              oldLeft: Int,
              oldTop: Int,
              oldRight: Int,
              oldBottom: Int
            ) {
              // Removes itself first so the trim runs on a single layout only, not on each later
              // relayout.
              v.removeOnLayoutChangeListener(this)
              if (label.lineCount > label.maxLines) {
                val lineEndIndex = label.layout.getLineEnd(label.maxLines - 1)
                label.text =
                  label.text.subSequence(0, lineEndIndex - ELLIPSIZE_SYMBOL.length)
                    .toString() + ELLIPSIZE_SYMBOL
              }
            }
          }
        )
      }
    }
  }

  companion object {
    private const val ELLIPSIZE_SYMBOL = "..."
  }
}
