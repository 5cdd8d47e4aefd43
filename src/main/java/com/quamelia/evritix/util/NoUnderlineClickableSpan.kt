package com.quamelia.evritix.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable span that just supports colors and click events
 */
class NoUnderlineClickableSpan(
  val onClickSpannable: () -> Unit,
  val linkColor: Int? = null
) : ClickableSpan() {
  override fun onClick(widget: View) {
    onClickSpannable.invoke()
  }

  override fun updateDrawState(ds: TextPaint) {
    // With no linkColor the paint keeps its current color, because super.updateDrawState is never
    // called.
    linkColor?.let { ds.color = it }
    ds.isUnderlineText = false
  }
}
