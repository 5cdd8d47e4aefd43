/*
 * Shows a modal tooltip holding a read-only copy of a recommendation card, placed by an offset
 * pair. The workout and the offset both come from a view model scoped to the activity, so other
 * code in the same activity drives the tooltip by writing to that shared instance. Each workout
 * change rebuilds the card. Each offset change rewrites the card's constraint margins inside the
 * hint layout. Taps close the activity's modal container.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.workouts.recommendations.RecommendationsCardsAdapter
import com.quamelia.evritix.adapter.workouts.recommendations.RecommendationsListener
import com.quamelia.evritix.adapter.workouts.recommendations.UiRecommendationCard
import com.quamelia.evritix.data.ObservableProperty
import com.quamelia.evritix.databinding.FragmentInfoTooltipBinding
import com.quamelia.evritix.databinding.ListItemRecommendationCardBinding
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.InfoTooltipViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject

class InfoTooltipFragment : BaseFragment(), ModalView{

    companion object {
        fun newInstance() = InfoTooltipFragment()
    }

    @Inject lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * Null at construction, before an activity is attached; read again from the activity in
     * onCreate.
     */
    override var interactedWith: ObservableProperty<MachineConnectionWrapper.InteractionStateListener.Interaction>? =
        baseActivity?.interactedWith

    /**
     * Shared with the activity, so values set elsewhere in the activity reach this fragment;
     * modelFactory must be injected before the first read.
     */
    private val viewModel: InfoTooltipViewModel by activityViewModels { modelFactory }
    internal val binding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentInfoTooltipBinding.inflate(fragment.layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        interactedWith = baseActivity?.interactedWith
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission replaces the old card: the container is emptied, then a newly inflated
        // card is bound and added.
        viewModel.workout.observe(viewLifecycleOwner) { workout ->
            binding.card.removeAllViews()

            val cardBinding = ListItemRecommendationCardBinding.inflate(LayoutInflater.from(context))

            // The view holder only binds the data; its listener methods do nothing, so taps inside
            // the card have no effect here.
            RecommendationsCardsAdapter.RecommendationItemViewHolder(cardBinding, WeakReference(null), object: RecommendationsListener{
                override fun onInfoItemSelected(item: View, workout: UiRecommendationCard) {}

                override fun selectCard(item: UiRecommendationCard) {}
            }).bindItem(workout)

            // The favorite button is disabled, so the copy cannot be toggled.
            cardBinding.favoriteImageButton.isEnabled = false

            binding.card.addView(cardBinding.root)
        }

        // Posting delays the observer until the hint view has been laid out, so the measured
        // heights read below are available.
        binding.hint.post {
            viewModel.position.observe(viewLifecycleOwner) { pair ->

                val margin = resources.getDimensionPixelSize(R.dimen.just_for_you_card_info_arrow_margin)
                val min =  binding.info.measuredHeight + binding.arrow.measuredHeight

                ConstraintSet().apply {
                    clone(binding.hint)
                    // Start margin is never negative; top margin keeps the card below the info text and arrow
                    setMargin(R.id.card, ConstraintSet.START, pair.first.coerceAtLeast(0))
                    // Example: pair (-20, 50), margin 16, min 120 gives a start margin of 0 and a
                    // top margin of 136.
                    setMargin(R.id.card, ConstraintSet.TOP, pair.second.coerceAtLeast(margin + min))
                    applyTo(binding.hint)
                }
            }
        }

        binding.button.setOnClickListener {
            // The button tells the view model before closing. A tap on the background below only
            // closes the container and skips closeTooltip.
            viewModel.closeTooltip()
            baseActivity?.closeFragmentModalContainer()
        }

        binding.root.setOnClickListener {
            baseActivity?.closeFragmentModalContainer()
        }
    }
}
