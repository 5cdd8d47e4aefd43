/*
 * Holds content data to show again and redisplays the preview on request.
 */
package com.quamelia.evritix.ui.view

import com.quamelia.evritix.data.JrnyContentData

interface ReshowPreviewListener {
    var jrnyContentDataForReshow: JrnyContentData?
    fun reshowPreview()
}
