/*
 * Plain description row whose text alone fills the description view.
 */
package com.quamelia.evritix.adapter.troubleshooting

class TroubleshootingDescription(text: String) : TroubleshootingRecyclerItem(text)
