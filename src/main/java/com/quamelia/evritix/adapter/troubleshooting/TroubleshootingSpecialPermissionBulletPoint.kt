/*
 * Permission tip row with empty text, because the adapter builds its text from resources.
 */
package com.quamelia.evritix.adapter.troubleshooting

class TroubleshootingSpecialPermissionBulletPoint : TroubleshootingRecyclerItem("")
