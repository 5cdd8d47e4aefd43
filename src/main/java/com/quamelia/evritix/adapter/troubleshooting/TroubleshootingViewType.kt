/*
 * Maps each troubleshooting row kind to a numeric view-type id, and maps an id back to its kind.
 */
package com.quamelia.evritix.adapter.troubleshooting

enum class TroubleshootingViewType(val id: Int) {
    Title(1),
    MachinesImage(2),
    Description(3),
    Section(4),
    SectionWithImage(5),
    BulletPoint(6),
    SpecialPermissionBulletPoint(7);

    companion object {
        /**
         * Unknown ids fall back to BulletPoint, so find(99) returns BulletPoint.
         */
        fun find(viewType: Int): TroubleshootingViewType =
            values().find { it.id == viewType } ?: BulletPoint
    }
}
