/*
 * Shows the lost-connection modal. Its view is the binding root, and once the view exists the
 * message label gets a bulleted list of recommendations. One button dismisses the modal and
 * another opens Wi-Fi settings through the base class. getMessageLabel sits in the companion, so
 * it needs only Resources and an optional Activity. It builds the list from a string array with
 * bullet spans and sized gaps between paragraphs.
 */
package com.quamelia.evritix.ui.view.modal

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentInternetLostBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate

class InternetLostModalFragment : InternetStateDialogModalFragment() {
  private val binding by DialogFragmentBindingDelegate(
    { dialogFragment: DialogFragment -> FragmentInternetLostBinding.inflate(dialogFragment.layoutInflater) },
    false
  )

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = binding.root

  // region View Lifecycle

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    with(binding) {
      // Message Label
      messageLabel.text = getMessageLabel(resources, activity)

      // Buttons / Listeners
      dismissBtn.onClick {
        dismiss()
      }

      manageWifiBtn.onClick {
        // Delegates to the base class, which does nothing when no base activity is attached.
        showWifiSettings()
      }
    }
  }

  // endregion

  companion object {
    fun getMessageLabel(
      resources: Resources,
      activity: Activity?
    ): CharSequence {
      // Resource tied values
      val messageBullets = resources.getStringArray(R.array.no_internet_connection_recommendations)
      // With a null activity the colour is resolved without a theme.
      val bulletColor = resources.getColor(R.color.white, activity?.theme)
      val bulletGapWidth = resources.getDimensionPixelSize(R.dimen.internet_lost_message_bullet_padding)
      val bulletRadius = resources.getDimensionPixelSize(R.dimen.internet_lost_message_bullet_size)
      val paragraphGapHeightPx = resources.getDimensionPixelSize(R.dimen.internet_lost_message_paragraph_margin)

      // Message Builder
      val messageBuilder = SpannableStringBuilder()

      // Bullets are joined in array order, so the array's order is the order shown.
      messageBullets.forEachIndexed { index, messageBullet ->
        // Spacing
        if (index > 0) {
          messageBuilder.append("\n\n")
          // The span covers only the second newline, setting the height of the blank line in
          // pixels. For example, three bullets give two such gaps.
          messageBuilder.setSpan(
            AbsoluteSizeSpan(paragraphGapHeightPx, false),
            messageBuilder.length - 1,
            messageBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
          )
        }

        // Bullet message
        val spannedBullet = SpannableString(messageBullet)
        // The span covers the whole item, so each paragraph gets a single bullet with the
        // configured gap, colour and radius.
        spannedBullet.setSpan(BulletSpan(bulletGapWidth, bulletColor, bulletRadius), 0, messageBullet.length, 0)
        messageBuilder.append(spannedBullet)
      }

      // An empty array gives an empty builder, and the label shows nothing.
      return messageBuilder
    }
  }
}
