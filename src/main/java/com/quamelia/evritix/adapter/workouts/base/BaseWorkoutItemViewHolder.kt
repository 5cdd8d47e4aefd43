/*
 * Binds one workout card onto views that subclasses supply as abstract properties. bindItem sets
 * the image, texts and visibility flags, then wires the favorite button, draws the effort-zone
 * chart when zones exist, and installs the card click. The favorite button's state subscription is
 * held in disposable; it is replaced on every bind here and disposed by the adapter when the view
 * is recycled.
 */
package com.quamelia.evritix.adapter.workouts.base

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.github.mikephil.charting.charts.LineChart
import com.quamelia.evritix.adapter.workouts.UiWorkoutCard
import com.quamelia.evritix.adapter.workouts.WorkoutCardListener
import com.quamelia.evritix.data.EffortZoneInterval
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.onGlobalLayout
import com.quamelia.evritix.ui.view.components.BoldFavoriteIconAnimationProvider
import com.quamelia.evritix.ui.view.components.FallbackImageView
import com.quamelia.evritix.ui.view.components.FavoriteButtonAnimationView
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.EffortZoneChartViewModel
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

abstract class BaseWorkoutItemViewHolder<T : UiWorkoutCard>(
  private val delegate: WeakReference<FavoriteButtonAnimationView.Delegate>,
  protected open val listener: WorkoutCardListener<T>,
  root: View
) : RecyclerView.ViewHolder(root) {
  /**
   * Subscription to the bound card's favorite state, or null once the adapter has recycled the
   * holder.
   */
  var disposable: Disposable? = null

  abstract val thumbnail: FallbackImageView
  abstract val brickyard: LineChart
  abstract val brickyardBackground: View
  abstract val description: TextView
  abstract val descriptionLabel: TextView
  abstract val membersBanner: TextView
  abstract val title: TextView
  abstract val duration: TextView
  abstract val durationLabel: TextView
  abstract val newFlag: View
  abstract val completeMarker: View
  abstract val favoriteImageButton: LottieAnimationView

  open fun bindItem(item: T) {
    val context = itemView.context
    thumbnail.loadImageFromURL(item.imageUri.toString(), context, "")

    brickyard.isVisible = !item.hideBrickyard
    brickyardBackground.isVisible = !item.hideBrickyard

    description.text = item.description
    descriptionLabel.setTextOrHide(item.descriptionLabel)
    membersBanner.setTextOrHide(item.membershipLabel)
    title.text = item.title
    duration.text = item.duration
    durationLabel.setTextOrHide(item.durationLabel)
    newFlag.isVisible = item.isNew
    completeMarker.isVisible = item.isWatched

    setupFavoritesButton(item)

    // Chart drawing runs only when zones exist; whether the chart shows is set separately by
    // hideBrickyard above.
    if (item.effortZones.isNotEmpty()) {
      setupChartViewModel(context, item.effortZones)
    }

    setupListeners(item)
  }

  /**
   * A null resource id hides the view and leaves its text untouched; a non-null id sets the text
   * and shows the view.
   */
  private fun TextView.setTextOrHide(@StringRes label: Int?) {
    label?.let { setText(it) }
    isVisible = label != null
  }

  private fun setupListeners(workout: T) {
    // Replaces any earlier click listener, so a tap reports the card bound most recently.
    itemView.setOnClickListener { listener.selectCard(workout) }
  }

  private fun setupFavoritesButton(workout: T) {
    val button = favoriteImageButton

    button.isVisible = !workout.hideFavoriteButton

    // A new animation view is built on each bind, holding the button weakly and starting from the
    // card's favorited state.
    val favoriteButton = FavoriteButtonAnimationView(
      WeakReference(button),
      workout.isFavorited,
      BoldFavoriteIconAnimationProvider
    )
    button.onClick { favoriteButton.toggleState() }
    // The old subscription is disposed before the new one is stored, so rebinding the same holder
    // leaves one observer, not two.
    disposable?.dispose()
    this.disposable = favoriteButton.attachFavoriteStateObserver(
      workout.jrnyContentData,
      delegate
    )
  }

  private fun setupChartViewModel(
    context: Context,
    programEffortZones: List<EffortZoneInterval>
  ) {
    // A fresh view model and chart wrapper are created per bind; the chart is configured, the
    // expected entries drawn, and both axes hidden so only the line shows.
    val chartViewModel = EffortZoneChartViewModel(programEffortZones)
    val chartView = WorkoutChartView(brickyard, context, chartViewModel)

    chartView.setChartFullScreen()
    chartView.configureChart()
    chartView.configureAxes()
    chartView.drawExpectedDataAndAppendFakeContinuousLine(chartViewModel.expectedEntries, 0.33f)
    chartView.hideXAxis()
    chartView.hideYAxis()

    // The line gradient is reapplied on layout changes until the next global layout.
    val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
      chartView.addLineGradient()
    }
    // A new listener is added on every bind with zones; each removes itself through its own global
    // layout callback.
    itemView.addOnLayoutChangeListener(layoutChangeListener)
    itemView.onGlobalLayout { itemView.removeOnLayoutChangeListener(layoutChangeListener) }
  }
}
