/*
 * Shows one page of the what's-new modal for a single WhatsNewSlide. newInstance stores the slide
 * in the fragment arguments, and onCreateView reads it back to fill the image, title, description
 * and "new" label from the slide's resource ids. The bullet-point block uses the same string
 * resource on every page. formatAlignment styles that text, and the slide's flag only decides
 * whether the block is shown.
 */
package com.quamelia.evritix.ui.view.modal.whatsnew

import android.content.Context
import android.os.Bundle
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.UiUpdateModalItemBinding
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate

class VersionUpdatePageFragment : BaseFragment() {

    companion object {
        private const val ARG_WHATS_NEW_PAGE = "ARG_WHATS_NEW_PAGE"

        /**
         * Enum constants are Serializable, so the slide can live in the Bundle and survive
         * fragment re-creation. A fragment built without this method has no arguments, and
         * requireArguments then throws in onCreateView.
         */
        fun newInstance(page: WhatsNewSlide): Fragment = VersionUpdatePageFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_WHATS_NEW_PAGE, page)
            }
        }
    }

    private val binding: UiUpdateModalItemBinding by FragmentBindingDelegate { fragment: Fragment ->
        UiUpdateModalItemBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Returns the binding's root view. The layout comes from the delegate through the fragment's
     * own layoutInflater, not from the inflater and container passed in here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.run {
        val page: WhatsNewSlide = requireArguments().getSerializable(ARG_WHATS_NEW_PAGE) as WhatsNewSlide
        val bulletPoints = getString(R.string.ui_update_title_whats_new_bullet_points)
        updatePageImage.setImageResource(page.imageRes)
        pageTitle.setText(page.titleRes)
        pageDescription.setText(page.descriptionRes)
        pageDescriptionBulletPoints.text = formatAlignment(bulletPoints, requireContext())
        pageDescriptionBulletPoints.isVisible = shouldShowOrHideBulletPoints(page)
        newLabel.isVisible = page.hasNewLabel
        root
    }

    // this will set center alignment to the first line of the text and
    // add a leading margin span to the rest to make it look like bullet points.
    private fun formatAlignment(bulletPoints: String, context: Context): SpannableString {
        val spannableString = SpannableString(bulletPoints)
        // For example, with "Title\nOne\nTwo" the newline is at index 5, so 0..5 ("Title") is
        // centred and 6..13 gets the margin. Text without a newline comes back with no spans at
        // all.
        val firstNewLineIndex = bulletPoints.indexOf('\n')

        if (firstNewLineIndex != -1) { // Ensure there is a newline in the text
            val alignmentSpan = AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER)
            spannableString.setSpan(
                alignmentSpan,
                0,
                firstNewLineIndex, //span up to newline
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Leading margins act per paragraph, so each line after the heading starts 100 px in,
            // while its wrapped continuation lines start at the edge (rest = 0).
            val bulletListSpan = LeadingMarginSpan.Standard(
                /* first = */ 100,
                /* rest = */ 0
            )

            spannableString.setSpan(
                bulletListSpan,
                firstNewLineIndex + 1, // span from just after the newline
                bulletPoints.length,    // to the end of the text
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    private fun shouldShowOrHideBulletPoints(page: WhatsNewSlide) = page.isBulletPointsVisible
}
