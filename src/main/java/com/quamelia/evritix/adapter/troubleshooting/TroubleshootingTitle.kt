/*
 * Title row whose text alone fills the title view.
 */
package com.quamelia.evritix.adapter.troubleshooting

class TroubleshootingTitle(text: String) : TroubleshootingRecyclerItem(text)
