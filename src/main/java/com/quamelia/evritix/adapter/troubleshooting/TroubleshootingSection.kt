/*
 * Section header row; allowWebLinks becomes flag, which turns on web URL linking.
 */
package com.quamelia.evritix.adapter.troubleshooting

class TroubleshootingSection(
    text: String,
    allowWebLinks: Boolean = false
) : TroubleshootingRecyclerItem(text, allowWebLinks)
