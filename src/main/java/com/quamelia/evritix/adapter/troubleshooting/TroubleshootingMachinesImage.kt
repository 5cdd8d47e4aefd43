/*
 * Image row with empty text; the layout supplies all of its content.
 */
package com.quamelia.evritix.adapter.troubleshooting

class TroubleshootingMachinesImage : TroubleshootingRecyclerItem("")
