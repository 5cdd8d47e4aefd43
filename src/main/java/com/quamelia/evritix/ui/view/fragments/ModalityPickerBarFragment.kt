/*
 * Shows a row of exercise-modality buttons: it hides those not in the data store's selected list
 * and highlights the one matching the data store's active modality. A tap only passes the modality
 * to productConnectionManager. The highlight changes only when activeModalitySubject emits. Both
 * streams are subscribed on every resume into one composite disposable, which is cleared before
 * resubscribing and again when the view is destroyed. It also implements ModalityFilterListener to
 * toggle the filter layout and its count badge, and can scroll the bar so that the active button
 * is centred.
 */
package com.quamelia.evritix.ui.view.fragments

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.MipModality.BIKE
import com.quamelia.evritix.data.MipModality.ELLIPTICAL
import com.quamelia.evritix.data.MipModality.MAX_TRAINER
import com.quamelia.evritix.data.MipModality.RECUMBENT_BIKE
import com.quamelia.evritix.data.MipModality.TREADMILL
import com.quamelia.evritix.data.MipModality.UPRIGHT_BIKE
import com.quamelia.evritix.data.MipModality.WEIGHTS
import com.quamelia.evritix.data.MipModality.WHOLE_BODY
import com.quamelia.evritix.databinding.LayoutModalityPickerBarBinding
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.content.product.ProductConnectionManager
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import javax.inject.Inject

class ModalityPickerBarFragment : BaseFragment(), ModalityFilterListener {

    companion object {
        const val TAG: String = "ModalityPickerBar"
    }

    /**
     * The delegate inflates with the fragment's own layoutInflater rather than the container, and
     * onCreateView just returns this root.
     */
    private val binding: LayoutModalityPickerBarBinding by FragmentBindingDelegate { fragment ->
        LayoutModalityPickerBarBinding.inflate(fragment.layoutInflater)
    }

    @Inject
    lateinit var pickerBarDataStore: PickerBarDataStore

    @Inject
    lateinit var productConnectionManager: ProductConnectionManager

    /**
     * Holds both stream subscriptions. clear() disposes them but leaves the container usable, so
     * the same instance serves every resume.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onDestroyView() {
        // Cleared before the view goes away, so that no later emission reaches the display
        // methods, which write to binding views.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    /**
     * Nothing unsubscribes on pause, so the subscriptions live on until the next resume or until
     * the view is destroyed. Clearing before observing stops a pause and resume from stacking a
     * second pair of subscriptions. Reassigning the click listeners each time replaces the old
     * ones.
     */
    override fun onResume() {
        super.onResume()
        initializeClickListeners()
        compositeDisposable.clear()
        observeSelectedModalities()
        observeActiveModality()
    }

    private fun initializeClickListeners() {
        binding.bikeModalityLl
            .setOnClickListener { productConnectionManager.setActiveModality(BIKE) }
        binding.maxTrainerModalityLl
            .setOnClickListener { productConnectionManager.setActiveModality(MAX_TRAINER) }
        binding.treadmillModalityLl
            .setOnClickListener { productConnectionManager.setActiveModality(TREADMILL) }
        binding.weightsModalityLl
            .setOnClickListener { productConnectionManager.setActiveModality(WEIGHTS) }
        binding.wholeBodyModalityLl
            .setOnClickListener { productConnectionManager.setActiveModality(WHOLE_BODY) }
        binding.bikeModalityRecumbentLl
            .setOnClickListener { productConnectionManager.setActiveModality(RECUMBENT_BIKE) }
        binding.bikeModalityLlUprightLl
            .setOnClickListener { productConnectionManager.setActiveModality(UPRIGHT_BIKE) }
        binding.ellipticalModalityLl
            .setOnClickListener { productConnectionManager.setActiveModality(ELLIPTICAL) }
    }

    /**
     * Work is subscribed on the io scheduler but observed on the main thread, because the doOnNext
     * callback changes view visibility.
     */
    private fun observeSelectedModalities() {
        pickerBarDataStore.selectedModalities
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { selectedModalities -> displaySelectedModalities(selectedModalities) }
            .subscribe()
            .addTo(compositeDisposable)
    }

    private fun observeActiveModality() {
        pickerBarDataStore.activeModalitySubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { activeModality -> displayActiveModality(activeModality) }
            .subscribe()
            .addTo(compositeDisposable)
    }

    /**
     * Each button is visible only if the list contains its modality. An empty list hides all
     * eight, and duplicates in the list change nothing.
     */
    private fun displaySelectedModalities(selectedModalities: List<MipModality>) {
        with(binding) {
            bikeModalityLl.visibility =
                if (selectedModalities.contains(BIKE)) VISIBLE else GONE
            maxTrainerModalityLl.visibility =
                if (selectedModalities.contains(MAX_TRAINER)) VISIBLE else GONE
            treadmillModalityLl.visibility =
                if (selectedModalities.contains(TREADMILL)) VISIBLE else GONE
            wholeBodyModalityLl.visibility =
                if (selectedModalities.contains(WHOLE_BODY)) VISIBLE else GONE
            weightsModalityLl.visibility =
                if (selectedModalities.contains(WEIGHTS)) VISIBLE else GONE
            bikeModalityRecumbentLl.visibility =
                if (selectedModalities.contains(RECUMBENT_BIKE)) VISIBLE else GONE
            bikeModalityLlUprightLl.visibility =
                if (selectedModalities.contains(UPRIGHT_BIKE)) VISIBLE else GONE
            ellipticalModalityLl.visibility =
                if (selectedModalities.contains(ELLIPTICAL)) VISIBLE else GONE
        }
    }

    /**
     * Sets the container, the icon and the label of the matching button to selected, and clears
     * all others. A null modality leaves every button unselected. The icons use safe calls because
     * the binding may not contain them. The result is null for a null modality; otherwise it is
     * whatever scrollToModalityIfHidden returns.
     */
    private fun displayActiveModality(activeModality: MipModality?): Boolean? {
        with(binding) {
            bikeModalityLl.isSelected = activeModality == BIKE
            bikeModalityIv?.isSelected = activeModality == BIKE
            bikeModalityTv.isSelected = activeModality == BIKE
            maxTrainerModalityLl.isSelected = activeModality == MAX_TRAINER
            maxTrainerModalityIv?.isSelected = activeModality == MAX_TRAINER
            maxTrainerModalityTv.isSelected = activeModality == MAX_TRAINER
            treadmillModalityLl.isSelected = activeModality == TREADMILL
            treadmillModalityIv?.isSelected = activeModality == TREADMILL
            treadmillModalityTv.isSelected = activeModality == TREADMILL
            wholeBodyModalityLl.isSelected = activeModality == WHOLE_BODY
            wholeBodyModalityIv?.isSelected = activeModality == WHOLE_BODY
            wholeBodyModalityTv.isSelected = activeModality == WHOLE_BODY
            weightsModalityLl.isSelected = activeModality == WEIGHTS
            weightsModalityIv?.isSelected = activeModality == WEIGHTS
            weightsModalityTv.isSelected = activeModality == WEIGHTS
            bikeModalityRecumbentLl.isSelected = activeModality == RECUMBENT_BIKE
            bikeModalityRecumbentIv?.isSelected = activeModality == RECUMBENT_BIKE
            bikeModalityRecumbentTv.isSelected = activeModality == RECUMBENT_BIKE
            bikeModalityLlUprightLl.isSelected = activeModality == UPRIGHT_BIKE
            bikeModalityUprightIv?.isSelected = activeModality == UPRIGHT_BIKE
            bikeModalityUprightTv.isSelected = activeModality == UPRIGHT_BIKE
            ellipticalModalityLl.isSelected = activeModality == ELLIPTICAL
            ellipticalModalityIv?.isSelected = activeModality == ELLIPTICAL
            ellipticalModalityTv.isSelected = activeModality == ELLIPTICAL

            // For example, if TREADMILL becomes active, its three views are selected and the bar
            // then scrolls to it if it is off screen.
            return activeModality?.let { scrollToModalityIfHidden(activeModality) }
        }
    }

    /**
     * Public entry point for other code. withStarted runs the block only once the lifecycle is at
     * least STARTED, and the launched coroutine is cancelled along with lifecycleScope. The active
     * modality is read at that point, not when the call is made.
     */
    fun scrollToActiveModalityIfHidden() {
        lifecycleScope.launch {
            lifecycle.withStarted {
                val activeModality = pickerBarDataStore.activeModality
                scrollToModalityIfHidden(activeModality)
            }
        }
    }

    // Centers the modality's view in the scroll view when it is not fully visible
    private fun scrollToModalityIfHidden(activeModality: MipModality): Boolean? {
        // If the binding has no modalityBarScrollView, nothing scrolls and null is returned.
        // Otherwise the result is the Boolean from post, which reports whether the runnable was
        // queued, not whether any scrolling happened.
        return with(binding) {
            modalityBarScrollView?.let { scrollView ->
                scrollView.post {
                    // An exhaustive when over MipModality maps each modality to its container, so
                    // a new enum value will not compile until it is added here.
                    val activeView = when (activeModality) {
                        WHOLE_BODY -> wholeBodyModalityLl
                        WEIGHTS -> weightsModalityLl
                        BIKE -> bikeModalityLl
                        RECUMBENT_BIKE -> bikeModalityRecumbentLl
                        UPRIGHT_BIKE -> bikeModalityLlUprightLl
                        MAX_TRAINER -> maxTrainerModalityLl
                        ELLIPTICAL -> ellipticalModalityLl
                        TREADMILL -> treadmillModalityLl
                    }

                    val scrollBounds = Rect()
                    // The drawing rect is the visible window in content coordinates: its left is
                    // the current scroll offset and its right is that offset plus the view's
                    // width.
                    scrollView.getDrawingRect(scrollBounds)

                    // A button counts as hidden if it starts before the window's left edge or ends
                    // after its right edge, even by one pixel.
                    val left = activeView.x
                    val right = left + activeView.width

                    if (scrollBounds.left > left || scrollBounds.right < right) {
                        // The target scroll offset puts the button's centre at the middle of the
                        // window. For example, with left 600, right 800 and a scroll view 400
                        // wide, (1400 - 400) / 2 = 500, so the window spans 500 to 900 and the
                        // button sits centred within it.
                        scrollView.scrollTo(((activeView.right + activeView.left) - scrollView.width) / 2, 0)
                    }
                }
            }
        }
    }

    override fun showFiltersLayout(showFiltersLayout: Boolean) {
        // GONE rather than INVISIBLE, so the hidden filter layout takes no space in the bar.
        binding.modalityPickerFiltersLayout.visibility = if (showFiltersLayout) VISIBLE else GONE
    }

    override fun showFiltersCount(showFiltersCount: Boolean) {
        binding.modalityPickerFiltersCount.visibility = if (showFiltersCount) VISIBLE else GONE
    }

    /**
     * Returns the same view that showFiltersLayout shows and hides, so callers get it whether or
     * not it is visible.
     */
    fun getFilterIcon(): View = binding.modalityPickerFiltersLayout
}
