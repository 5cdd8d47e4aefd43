/*
 * Gives each supported console product a numeric id and converts between products and the names
 * they advertise over BLE. Lookup by name tries exact plain and G-suffixed names first and then
 * falls back to substring checks. The reverse direction covers only nine products and returns a
 * fixed unknown name for the rest. Recognition and the blacklist are separate checks, so a name
 * can resolve to a real product that isBlacklisted still flags.
 */
package com.evritix.fitnessmachinesdk.data

enum class ProductId(val id: Int) {
    /**
     * Used when a device is in advertise mode and hasn't yet provided it's PID to the app.
     */
    NONE(0x00),

    /**
     * No entry uses the values 0x01 to 0x08.
     */
    NLS_BXT118_CONSOLE(0x09),
    NLS_BXT218_CONSOLE(0x0A),
    NLS_BXT318_CONSOLE(0x0B),

    // old M9 & M15 console
    NLS_M9M15_CONSOLE(0x0C),

    // old C9 & C10 console
    NLS_C9C10_CONSOLE(0x0D),
    NLS_C6_CONSOLE(0x0E),

    NLS_C7_CONSOLE(0x0F),

    // Max SE (QMSE)
    NLS_MAX_SE_CONSOLE(0x10),

    // IC SE (ICSE)
    NLS_IC_SE_CONSOLE(0x11),

    // sole consoles
    NLS_SCH_190_CONSOLE(0x12),
    NLS_SCH_290_CONSOLE(0x13),
    NLS_SCH_490_CONSOLE(0x14),

    // Tread 2.4 (Tread-SE)
    BFX_BYOD_TM_24_CONSOLE(0x15),

    NLS_BXT9_CONSOLE(0x16),

    // HRZ T-101
    HRZ_T101_CONSOLE(0x17);

    /**
     * Compares this entry's id with the id of each named product. Only the nine listed products
     * get a name; NONE and every blacklisted entry get UNKNOWN. Each of the nine names maps back
     * to its product through fromAdvertisedName, for example "BFX_T9" via the substring fallback.
     */
    fun toAdvertisedName() : String {
        return when (id) {
            NLS_SCH_190_CONSOLE.id -> ADVERTISED_NAME_SCH190
            NLS_SCH_290_CONSOLE.id -> ADVERTISED_NAME_SCH290
            NLS_SCH_490_CONSOLE.id -> ADVERTISED_NAME_SCH490
            NLS_BXT9_CONSOLE.id -> ADVERTISED_NAME_BFX_T9
            BFX_BYOD_TM_24_CONSOLE.id -> ADVERTISED_NAME_TM24
            HRZ_T101_CONSOLE.id -> ADVERTISED_NAME_HRZ_101
            NLS_C6_CONSOLE.id -> ADVERTISED_NAME_C6
            NLS_MAX_SE_CONSOLE.id -> ADVERTISED_NAME_MAX_SE
            NLS_IC_SE_CONSOLE.id -> ADVERTISED_NAME_ICSE
            else -> ADVERTISED_NAME_UNKNOWN
        }
    }

    /**
     * True only for the six entries in PRODUCT_ID_BLACKLIST. Apart from NLS_BXT9_CONSOLE and
     * HRZ_T101_CONSOLE, these are the only products the substring fallback can return.
     */
    val isBlacklisted : Boolean
        get() = PRODUCT_ID_BLACKLIST.contains(this)

    companion object {
        // Used only as output: passed back to fromAdvertisedName it matches no exact name and no
        // substring, so it yields NONE.
        const val ADVERTISED_NAME_UNKNOWN = "UNKNOWN"

        const val ADVERTISED_NAME_BXT118 = "T118_326"
        const val ADVERTISED_NAME_BXT218 = "T218_426"
        const val ADVERTISED_NAME_BXT318 = "T318_526"
        const val ADVERTISED_NAME_BFX_T9 = "BFX_T9"
        const val ADVERTISED_NAME_HRZ_101 = "HZ_T101"
        // IC SE
        const val ADVERTISED_NAME_ICSE = "ICSE"
        // Max SE
        const val ADVERTISED_NAME_MAX_SE = "QMSE"

        const val ADVERTISED_NAME_M9 = "M9"
        const val ADVERTISED_NAME_M15 = "M15"
        const val ADVERTISED_NAME_C9C10 = "C9/C10"
        const val ADVERTISED_NAME_C7 = "C7"
        const val ADVERTISED_NAME_C6 = "IC Bike"
        const val ADVERTISED_NAME_SCH190 = "SCH_190U"
        const val ADVERTISED_NAME_SCH290 = "SCH_290R"

        const val ADVERTISED_NAME_SCH490 = "SCH_490"
        const val ADVERTISED_NAME_SCH590 = "SCH_590E"
        const val ADVERTISED_NAME_TM24 = "Tread-SE"

        // from Gi
        const val ADVERTISED_NAME_GI_SCH190 = "SCH_190G"
        const val ADVERTISED_NAME_GI_SCH290 = "SCH_290G"
        const val ADVERTISED_NAME_GI_SCH490 = "SCH_490G"
        const val ADVERTISED_NAME_GI_SCH590 = "SCH_590G"
        const val ADVERTISED_NAME_GI_TM24 = "Tread-SEG"
        const val ADVERTISED_NAME_GI_MAX_SE = "QMSEG"
        const val ADVERTISED_NAME_GI_ICSE = "ICSEG"

        /**
         * List of products NOT to connect with
         */
        val PRODUCT_ID_BLACKLIST = listOf(
                NLS_BXT118_CONSOLE,
                NLS_BXT218_CONSOLE,
                NLS_BXT318_CONSOLE,
                NLS_M9M15_CONSOLE,
                NLS_C9C10_CONSOLE,
                NLS_C7_CONSOLE)

        // Checks run top to bottom with case-sensitive contains, and the first hit wins. So a name
        // such as "C7_M9" matches C7 before the M9 test and gives NLS_C7_CONSOLE, while an empty
        // string gives NONE.
        private fun fromAdvertisedNameSubstring(advertisedName: String) = when {
            advertisedName.contains(ADVERTISED_NAME_BFX_T9) -> NLS_BXT9_CONSOLE
            advertisedName.contains(ADVERTISED_NAME_HRZ_101) -> HRZ_T101_CONSOLE
            advertisedName.contains(ADVERTISED_NAME_C9C10) -> NLS_C9C10_CONSOLE
            advertisedName.contains(ADVERTISED_NAME_C7) -> NLS_C7_CONSOLE
            advertisedName.contains(ADVERTISED_NAME_BXT118) -> NLS_BXT118_CONSOLE
            advertisedName.contains(ADVERTISED_NAME_BXT218) -> NLS_BXT218_CONSOLE
            advertisedName.contains(ADVERTISED_NAME_BXT318) -> NLS_BXT318_CONSOLE
            advertisedName.contains(ADVERTISED_NAME_M9) ||
                    advertisedName.contains(ADVERTISED_NAME_M15) -> NLS_M9M15_CONSOLE
            else -> NONE
        }

        /**
         * Attempts to find a product id for a device based off of its advertised name.
         *
         * @param advertisedName name of device as advertised in BLE scan
         */
        fun fromAdvertisedName(advertisedName: String) : ProductId {
            // Exact, case-sensitive matching comes first, and each G-suffixed name maps to the
            // same product as its plain form. A near miss such as "SCH_190" equals neither
            // "SCH_190U" nor "SCH_190G", and no substring rule mentions SCH, so it resolves to
            // NONE.
            return when (advertisedName) {
                ADVERTISED_NAME_SCH190 -> NLS_SCH_190_CONSOLE
                ADVERTISED_NAME_SCH290 -> NLS_SCH_290_CONSOLE
                ADVERTISED_NAME_SCH490 -> NLS_SCH_490_CONSOLE
                ADVERTISED_NAME_SCH590 -> NLS_SCH_490_CONSOLE
                ADVERTISED_NAME_TM24 -> BFX_BYOD_TM_24_CONSOLE
                ADVERTISED_NAME_C6 -> NLS_C6_CONSOLE
                ADVERTISED_NAME_MAX_SE -> NLS_MAX_SE_CONSOLE
                ADVERTISED_NAME_ICSE -> NLS_IC_SE_CONSOLE

                // Gi
                ADVERTISED_NAME_GI_SCH190 -> NLS_SCH_190_CONSOLE
                ADVERTISED_NAME_GI_SCH290 -> NLS_SCH_290_CONSOLE
                ADVERTISED_NAME_GI_SCH490 -> NLS_SCH_490_CONSOLE
                ADVERTISED_NAME_GI_SCH590 -> NLS_SCH_490_CONSOLE
                ADVERTISED_NAME_GI_TM24 -> BFX_BYOD_TM_24_CONSOLE
                ADVERTISED_NAME_GI_MAX_SE -> NLS_MAX_SE_CONSOLE
                ADVERTISED_NAME_GI_ICSE -> NLS_IC_SE_CONSOLE
                else -> fromAdvertisedNameSubstring(advertisedName)
            }
        }

        // True for any name that resolves to a product other than NONE, blacklisted ones included.
        // For example, "C7" gives NLS_C7_CONSOLE, which is recognized yet isBlacklisted.
        fun isRecognizedDevice(deviceName: String) =
                fromAdvertisedName(deviceName) != NONE
    }
}
