/*
 * Shows a modal preview of one route that arrives as a fragment argument. onViewCreated reads the
 * route, wires the close actions, the details list and the LiveData observers, then hands the
 * route to the info view model. The view model's outputs drive the title, image, new tag, header
 * alpha and list padding, and the list's scroll offset is fed back to it. Pressing select passes
 * the route to the selection view model and closes the modal container.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.preview.PreviewDetailsAdapter
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.databinding.FragmentEntertainmentInfoBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetails
import com.quamelia.evritix.ui.view.ReshowPreviewListener
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.EntertainmentEtwInfoViewModel
import com.quamelia.evritix.viewmodel.EntertainmentSelectionViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class EntertainmentEtwInfoFragment : BaseFragment(), ModalView {

    /**
     * Both view models are created lazily through the injected modelFactory, so injection must
     * happen before the first access in onViewCreated. Each is scoped to this fragment.
     */
    private val entertainmentSelectionViewModel by viewModels<EntertainmentSelectionViewModel> { modelFactory }

    private val viewModel by viewModels<EntertainmentEtwInfoViewModel> { modelFactory }

    private val binding: FragmentEntertainmentInfoBinding by FragmentBindingDelegate { FragmentEntertainmentInfoBinding.inflate(layoutInflater) }

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory
    /**
     * Set from outside. It receives each non-null program the view model emits.
     */
    var reshowPreviewListener: ReshowPreviewListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = requireArguments()
        // Throws IllegalStateException if the argument is missing or is not a JrnyContentData. API
        // 33 and later use the typed getParcelable, and older versions cast the untyped result.
        val etwRoute = checkNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(ARG_ROUTE, JrnyContentData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(ARG_ROUTE) as? JrnyContentData
            }
        )

        baseActivity?.setBackEnabled(true)
        setupButtons()
        configureRecyclerView()
        observeData()

        // The route is handed over only after the list, buttons and observers are set up.
        viewModel.setData(etwRoute)
    }

    private fun observeData() {
        viewModel.previewDetails.observe(viewLifecycleOwner) {
            if (null != it) {
                updatePreviewDetails(it)
            }
        }

        viewModel.imageSize.observe(viewLifecycleOwner) {
            if (null != it) {
                val recyclerView = binding.previewDetailsListView
                // The padding and image height are reapplied only when the size changes. For
                // example, a size of 600 with paddingTop already 600 does nothing.
                if (recyclerView.paddingTop != it) {
                    // The list is pushed down by the image height so it starts below the image,
                    // while the bottom padding comes from a fixed dimension.
                    recyclerView.setPadding(0, it, 0, resources.getDimensionPixelSize(R.dimen.preview_recycler_padding_bottom))
                    binding.previewImage.layoutParams.height = it
                }
            }
        }

        viewModel.headerAlpha.observe(viewLifecycleOwner) {
            binding.header.alpha = it!!
        }

        viewModel.program.observe(viewLifecycleOwner) {
            if (null != it) {
                with(binding) {
                    previewImage.apply {
                        loadImageFromURL(it.thumbnailUrlImage, context, it.thumbnailImageCache)
                    }
                    title.text = it.title
                    reshowPreviewListener?.jrnyContentDataForReshow = it
                    // The click listener is replaced on each emission, so select always acts on
                    // the most recent program.
                    selectButton.onClick {
                        onSelectRoute(it)
                    }
                }
            }
        }
    }

    private fun configureRecyclerView() {
        with(binding.previewDetailsListView) {
            layoutManager = LinearLayoutManager(
                /* context = */ context,
                /* orientation = */ LinearLayoutManager.VERTICAL,
                /* reverseLayout = */ false
            )
            // The list starts empty and is filled later by updatePreviewDetails.
            adapter = PreviewDetailsAdapter(emptyList())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Running vertical offset kept per listener instance, sent to the view model on
                // every scroll callback.
                private var position: Int = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // For example, dy values of 30 and then 20 give 50, and a later callback with
                    // dy 0 sends 0.
                    position += dy
                    if (0 == dy) {
                        // Reset the accumulated scroll position when dy is 0
                        position = 0
                    }
                    viewModel.setScrollPosition(position)
                }
            })
        }
    }

    private fun setupButtons() {
        with(binding) {
            previewCloseButtonSecond.setOnClickListener(this@EntertainmentEtwInfoFragment::onCloseButtonListener)
            previewCloseButton.setOnClickListener(this@EntertainmentEtwInfoFragment::onCloseButtonListener)
            // Tapping the background layout closes the modal just like the two close buttons.
            previewMainLayout.setOnClickListener(this@EntertainmentEtwInfoFragment::onCloseButtonListener)
        }
    }

    private fun onCloseButtonListener(@Suppress("UNUSED_PARAMETER") view: View) {
        baseActivity?.closeFragmentModalContainer()
    }

    private fun updatePreviewDetails(details: WorkoutPreviewDetails) {
        setNewVisibility(details.isNew)
        with(binding) {
            // The safe cast means nothing is updated if the list holds some other adapter.
            val previewDetailsAdapter = previewDetailsListView.adapter as? PreviewDetailsAdapter
            previewDetailsAdapter?.updatePreviewDetails(details.details)
        }
    }

    private fun setNewVisibility(isVisible: Boolean) {
        binding.newTag.isVisible = isVisible
    }

    companion object {
        // Arguments
        private const val ARG_ROUTE = "arg_route"

        fun newInstance(
            etwRoute: JrnyContentData,
        ): EntertainmentEtwInfoFragment {
            val fragment = EntertainmentEtwInfoFragment()
            // The route is stored under ARG_ROUTE and read back in onViewCreated.
            fragment.arguments = bundleOf(ARG_ROUTE to etwRoute)
            return fragment
        }
    }

    private fun onSelectRoute(displayData: JrnyContentData) {
        // The selection is recorded before the modal container is closed.
        entertainmentSelectionViewModel.selectRout(displayData)
        dismiss()
    }

    private fun dismiss() {
        baseActivity?.closeFragmentModalContainer()
    }
}
