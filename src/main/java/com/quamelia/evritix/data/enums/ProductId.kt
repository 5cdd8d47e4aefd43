/*
 * Catalogs every piece of equipment the app knows as an enum constant and works out each one's
 * traits on demand: connection type, modality, resistance ceiling, start/stop control, display
 * string resources and weight choices. Strings from outside become constants through the companion
 * lookups, which match the exact constant name and fall back to UNKNOWN instead of throwing. Every
 * property is a `when` or equality check on the receiver, so no state is shared and calls can come
 * in any order. Most checks end in an `else`, so a new constant silently takes those defaults;
 * only displayProductName and displayFullProductName list every constant, so the build fails until
 * the new one is added there.
 */
package com.quamelia.evritix.data.enums

import com.quamelia.evritix.R
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.service.workout.fmsdk.FitnessMachineService
import timber.log.Timber

/**
 * Lookups compare against constant names, so renaming a constant changes which stored or received
 * strings resolve to it.
 */
@Suppress("unused")
enum class ProductId {
    // Bikes, ellipticals, treadmills and generic FTMS machines
    NLS_IC_SE_CONSOLE, NLS_C6_CONSOLE, NLS_C7_CONSOLE, NLS_C9_CONSOLE, NLS_C10_CONSOLE, EVRITIX_GENERIC_FTMS_BIKE, HORIZON_GENERIC_FTMS_BIKE,
    NLS_SCH_290_CONSOLE, NLS_SCH_190_CONSOLE, EVRITIX_GENERIC_FTMS_UPRIGHT_BIKE, HORIZON_GENERIC_FTMS_UPRIGHT_BIKE,
    NLS_MAX_SE_CONSOLE, NLS_M6_CONSOLE, NLS_M8_CONSOLE, NLS_M9_CONSOLE, NLS_M11_CONSOLE, NLS_SCH_490_CONSOLE, EVRITIX_GENERIC_FTMS_ELLIPTICAL, HORIZON_GENERIC_FTMS_ELLIPTICAL,
    HRZ_T101_CONSOLE, NLS_BXT9_CONSOLE, NLS_T6_CONSOLE, NLS_BXT8_CONSOLE, NLS_T116_226_CONSOLE, NLS_T128_CONSOLE, NLS_T216_326_CONSOLE, NLS_BXT118_CONSOLE, NLS_BXT218_CONSOLE, NLS_BXT318_CONSOLE,
    NLS_T16_CONSOLE, EVRITIX_GENERIC_FTMS_TREADMILL, HORIZON_GENERIC_FTMS_TREADMILL, MATRIX_GENERIC_SOCKET_TREADMILL,
    // Select weights
    SELECT_2080_BARBELL_WITH_CURLBAR, SELECT_552_DUMBBELLS, SELECT_1090_DUMBBELLS, SELECT_840_KETTLEBELL,
    // Other weights
    OTHER_BARBELL, OTHER_CURLBAR, OTHER_DUMBBELLS, OTHER_KETTLEBELL,
    // Special modalities
    HUMAN_BODY, NLS_LATERAL_X_CONSOLE, NLS_COACH_CONSOLE,
    /**
     * UNKNOWN falls into every `else` branch, so it gets modality MAX_TRAINER, a logged
     * resistanceMax of 20 and requiresMachineConnection true. isValid treats it the same as null.
     */
    UNKNOWN;

    companion object {
        /**
         * Scans all constants and compares against name() (toString is not overridden), so
         * matching is exact and case-sensitive: "NLS_C6_CONSOLE" gives true, "nls_c6_console"
         * gives false. Unlike valueOf, an unknown string never throws.
         */
        fun isValidProductIdString(searchStr: String): Boolean {
            return values().firstOrNull {
                it.toString() == searchStr
            } != null
        }

        /**
         * Same scan as above, but a miss returns UNKNOWN. The literal "UNKNOWN" also returns
         * UNKNOWN, while isValidProductIdString("UNKNOWN") is true, so test the result with
         * isValid rather than the string.
         */
        fun productIdStringToType(searchProductStr: String): ProductId {
            val result = values().firstOrNull {
                it.toString() == searchProductStr
            }
            return result ?: UNKNOWN
        }

        /**
         * Takes a nullable receiver so a lookup result can be tested without a separate null
         * check. Both null and UNKNOWN give false.
         */
        fun ProductId?.isValid(): Boolean {
            return this != null && this != UNKNOWN
        }
    }

    /**
     * True only for NLS_C9_CONSOLE and NLS_C10_CONSOLE.
     */
    val isLeanBike: Boolean
        get() {
                return when (this) {
                    NLS_C9_CONSOLE -> true
                    NLS_C10_CONSOLE -> true
                    else -> false
                }
            }

    /**
     * Covers every bike, elliptical, Max trainer and treadmill constant, plus SELECT_1090,
     * SELECT_552, SELECT_840 and OTHER_DUMBBELLS. It gives false for SELECT_2080, the other OTHER_
     * weights, HUMAN_BODY, NLS_LATERAL_X_CONSOLE, NLS_COACH_CONSOLE and UNKNOWN.
     */
    val isSupported: Boolean
        get() = when (this) {
            NLS_C9_CONSOLE, NLS_C10_CONSOLE,
            SELECT_1090_DUMBBELLS, SELECT_552_DUMBBELLS, SELECT_840_KETTLEBELL, OTHER_DUMBBELLS,
            NLS_M6_CONSOLE, NLS_M8_CONSOLE, NLS_MAX_SE_CONSOLE, NLS_M9_CONSOLE, NLS_M11_CONSOLE,
            NLS_C6_CONSOLE, NLS_IC_SE_CONSOLE, NLS_C7_CONSOLE, NLS_SCH_190_CONSOLE, NLS_SCH_290_CONSOLE,
            EVRITIX_GENERIC_FTMS_BIKE, HORIZON_GENERIC_FTMS_BIKE, EVRITIX_GENERIC_FTMS_UPRIGHT_BIKE, HORIZON_GENERIC_FTMS_UPRIGHT_BIKE,
            HRZ_T101_CONSOLE, NLS_BXT9_CONSOLE, NLS_T6_CONSOLE, NLS_T16_CONSOLE, NLS_T116_226_CONSOLE,
            NLS_T216_326_CONSOLE, NLS_BXT118_CONSOLE, NLS_T128_CONSOLE, NLS_BXT218_CONSOLE, NLS_BXT318_CONSOLE, NLS_BXT8_CONSOLE,
            EVRITIX_GENERIC_FTMS_TREADMILL, HORIZON_GENERIC_FTMS_TREADMILL, MATRIX_GENERIC_SOCKET_TREADMILL, NLS_SCH_490_CONSOLE,
            EVRITIX_GENERIC_FTMS_ELLIPTICAL, HORIZON_GENERIC_FTMS_ELLIPTICAL -> true
            else -> false
        }

    /**
     * Every product for which isSbc is true lands on false here: C9 and C10 explicitly, and C7,
     * M9, M11, the BXT118/218/318 and MATRIX_GENERIC_SOCKET_TREADMILL through `else`. Weights also
     * fall to `else`, so false alone does not imply an SBC product. NLS_LATERAL_X_CONSOLE is true
     * here even though isSupported is false for it.
     */
    val isBleDevice: Boolean
        get() = when (this) {
            NLS_C9_CONSOLE, NLS_C10_CONSOLE -> false
            NLS_M6_CONSOLE, NLS_M8_CONSOLE, NLS_MAX_SE_CONSOLE, NLS_C6_CONSOLE, NLS_IC_SE_CONSOLE,
            NLS_SCH_190_CONSOLE, NLS_SCH_290_CONSOLE,
            EVRITIX_GENERIC_FTMS_BIKE, HORIZON_GENERIC_FTMS_BIKE, EVRITIX_GENERIC_FTMS_UPRIGHT_BIKE, HORIZON_GENERIC_FTMS_UPRIGHT_BIKE,
            HRZ_T101_CONSOLE, NLS_BXT9_CONSOLE, NLS_T6_CONSOLE, NLS_T16_CONSOLE, NLS_T116_226_CONSOLE,
            NLS_T216_326_CONSOLE, NLS_T128_CONSOLE, NLS_BXT8_CONSOLE,
            EVRITIX_GENERIC_FTMS_TREADMILL, HORIZON_GENERIC_FTMS_TREADMILL,
            NLS_SCH_490_CONSOLE, EVRITIX_GENERIC_FTMS_ELLIPTICAL, HORIZON_GENERIC_FTMS_ELLIPTICAL,
            NLS_LATERAL_X_CONSOLE -> true
            else -> false
        }

    /**
     * SCH_190 counts as an upright bike and SCH_290 as recumbent, while the C-series consoles
     * count as plain bikes. The `else` gives MAX_TRAINER to MAX_SE and M6 through M11, and also to
     * NLS_LATERAL_X_CONSOLE and UNKNOWN.
     */
    val modality: MipModality
        get() {
            return when (this) {
                NLS_C9_CONSOLE, NLS_C10_CONSOLE, NLS_C6_CONSOLE, NLS_IC_SE_CONSOLE, NLS_C7_CONSOLE,
                EVRITIX_GENERIC_FTMS_BIKE, HORIZON_GENERIC_FTMS_BIKE -> MipModality.BIKE
                SELECT_1090_DUMBBELLS, SELECT_552_DUMBBELLS, SELECT_840_KETTLEBELL, OTHER_DUMBBELLS,
                SELECT_2080_BARBELL_WITH_CURLBAR, OTHER_BARBELL, OTHER_CURLBAR, OTHER_KETTLEBELL, HUMAN_BODY, NLS_COACH_CONSOLE -> MipModality.WEIGHTS
                NLS_SCH_190_CONSOLE, EVRITIX_GENERIC_FTMS_UPRIGHT_BIKE, HORIZON_GENERIC_FTMS_UPRIGHT_BIKE -> MipModality.UPRIGHT_BIKE
                NLS_SCH_290_CONSOLE -> MipModality.RECUMBENT_BIKE
                HRZ_T101_CONSOLE, NLS_BXT9_CONSOLE, NLS_T6_CONSOLE, NLS_T16_CONSOLE, NLS_T116_226_CONSOLE,
                NLS_T216_326_CONSOLE, NLS_BXT118_CONSOLE, NLS_T128_CONSOLE, NLS_BXT218_CONSOLE, NLS_BXT318_CONSOLE, NLS_BXT8_CONSOLE,
                EVRITIX_GENERIC_FTMS_TREADMILL, HORIZON_GENERIC_FTMS_TREADMILL, MATRIX_GENERIC_SOCKET_TREADMILL -> MipModality.TREADMILL
                NLS_SCH_490_CONSOLE, EVRITIX_GENERIC_FTMS_ELLIPTICAL, HORIZON_GENERIC_FTMS_ELLIPTICAL -> MipModality.ELLIPTICAL
                else -> MipModality.MAX_TRAINER
            }
        }

    /**
     * Ceilings by family: 100 for the C-series consoles, 25 for the SCH consoles, 16 for the M6
     * and 20 for the other Max trainers. Every product accepted by supportsResistance has an
     * explicit branch here. C6 and IC_SE also have one, even though supportsResistance is false
     * for them.
     */
    val resistanceMax: Int
        get() {
                return when (this) {
                    NLS_C9_CONSOLE, NLS_C10_CONSOLE -> 100
                    NLS_SCH_490_CONSOLE -> 25
                    NLS_M6_CONSOLE -> 16
                    NLS_M8_CONSOLE, NLS_MAX_SE_CONSOLE, NLS_M9_CONSOLE, NLS_M11_CONSOLE -> 20
                    NLS_C6_CONSOLE, NLS_IC_SE_CONSOLE, NLS_C7_CONSOLE -> 100
                    NLS_SCH_190_CONSOLE, NLS_SCH_290_CONSOLE -> 25
                    else -> {
                        // Any other product, such as a treadmill, logs an error on every read and
                        // then returns 20. Reading this in a loop for unsupported products floods
                        // the log.
                        Timber.e("resistance is not a supported feature for product $this")
                        return 20
                    }
                }
            }

    /**
     * Union of three private and public sets: M9, M11, C9, C10, C7,
     * MATRIX_GENERIC_SOCKET_TREADMILL and BXT118/218/318.
     */
    val isSbc: Boolean
        get() = isSbcMax() || isSbcBike() || isSbcTreadmill()

    private fun isSbcMax(): Boolean = this == NLS_M9_CONSOLE || this == NLS_M11_CONSOLE
    private fun isSbcBike(): Boolean = this == NLS_C9_CONSOLE || this == NLS_C10_CONSOLE || this == NLS_C7_CONSOLE
    /**
     * These four treadmills are exactly the TREADMILL-modality products missing from
     * isByodTreadmill. So for any treadmill, exactly one of the two checks is true: 4 plus 10
     * makes all 14.
     */
    fun isSbcTreadmill(): Boolean =
        this == MATRIX_GENERIC_SOCKET_TREADMILL ||
        this == NLS_BXT318_CONSOLE ||
        this == NLS_BXT218_CONSOLE ||
        this == NLS_BXT118_CONSOLE

    /**
     * The ten treadmills reached directly over BLE, including the two generic FTMS ones.
     * canJrnyControlStartStop, canConsoleControlStartStop and
     * isByodTreadmillWithPartialCannedWorkoutList are built on this set.
     */
    fun isByodTreadmill(): Boolean {
        return this == HRZ_T101_CONSOLE || this == NLS_BXT9_CONSOLE || this == NLS_T6_CONSOLE || this == NLS_T16_CONSOLE || this == NLS_T116_226_CONSOLE ||
                this == NLS_T216_326_CONSOLE || this == NLS_T128_CONSOLE || this == NLS_BXT8_CONSOLE ||
                this == EVRITIX_GENERIC_FTMS_TREADMILL || this == HORIZON_GENERIC_FTMS_TREADMILL
    }

    /**
     * Eight FTMS generics, equal to isBXFGeneric or isHorizonGeneric.
     * MATRIX_GENERIC_SOCKET_TREADMILL is not counted despite its name.
     */
    val isGeneric: Boolean
        get() = this == EVRITIX_GENERIC_FTMS_BIKE ||
                this == HORIZON_GENERIC_FTMS_BIKE ||
                this == EVRITIX_GENERIC_FTMS_UPRIGHT_BIKE ||
                this == HORIZON_GENERIC_FTMS_UPRIGHT_BIKE ||
                this == EVRITIX_GENERIC_FTMS_TREADMILL ||
                this == HORIZON_GENERIC_FTMS_TREADMILL ||
                this == EVRITIX_GENERIC_FTMS_ELLIPTICAL ||
                this == HORIZON_GENERIC_FTMS_ELLIPTICAL

    val isBXFGeneric: Boolean
        get() = when (this) {
            EVRITIX_GENERIC_FTMS_BIKE,
            EVRITIX_GENERIC_FTMS_UPRIGHT_BIKE,
            EVRITIX_GENERIC_FTMS_TREADMILL,
            EVRITIX_GENERIC_FTMS_ELLIPTICAL,
            -> true
            else -> false
        }

    val isHorizonGeneric: Boolean
        get() = when (this) {
            HORIZON_GENERIC_FTMS_BIKE,
            HORIZON_GENERIC_FTMS_UPRIGHT_BIKE,
            HORIZON_GENERIC_FTMS_TREADMILL,
            HORIZON_GENERIC_FTMS_ELLIPTICAL,
            -> true
            else -> false
        }

    /**
     * Returns a string resource id and never null. Non-generic products, including
     * MATRIX_GENERIC_SOCKET_TREADMILL, get R.string.empty. Upright bikes share the bike strings:
     * HORIZON_GENERIC_FTMS_UPRIGHT_BIKE gives product_name_generic_hzn_bike.
     */
    val genericProductName: Int
        get() {
                return when (this) {
                    EVRITIX_GENERIC_FTMS_BIKE, EVRITIX_GENERIC_FTMS_UPRIGHT_BIKE -> R.string.product_name_generic_bfx_bike
                    HORIZON_GENERIC_FTMS_BIKE, HORIZON_GENERIC_FTMS_UPRIGHT_BIKE -> R.string.product_name_generic_hzn_bike
                    EVRITIX_GENERIC_FTMS_ELLIPTICAL -> R.string.product_name_generic_bfx_elliptical
                    HORIZON_GENERIC_FTMS_ELLIPTICAL -> R.string.product_name_generic_hzn_elliptical
                    EVRITIX_GENERIC_FTMS_TREADMILL -> R.string.productName_generic_bfx_treadmill
                    HORIZON_GENERIC_FTMS_TREADMILL -> R.string.product_name_generic_hzn_treadmill
                    else -> R.string.empty
                }
            }

    /**
     * Pedal machines outside the isSbc set. It keeps C6, IC_SE, MAX_SE, M6, M8, the SCH consoles
     * and the generics, but leaves out C7, C9, C10, M9, M11 and NLS_LATERAL_X_CONSOLE.
     */
    fun isByodPedalMachines(): Boolean {
        return when (this) {
            // Consoles
            NLS_M6_CONSOLE, NLS_M8_CONSOLE, NLS_MAX_SE_CONSOLE, NLS_C6_CONSOLE, NLS_IC_SE_CONSOLE,
            NLS_SCH_190_CONSOLE, NLS_SCH_290_CONSOLE,
            // Generic
            EVRITIX_GENERIC_FTMS_BIKE, HORIZON_GENERIC_FTMS_BIKE,
            EVRITIX_GENERIC_FTMS_UPRIGHT_BIKE, HORIZON_GENERIC_FTMS_UPRIGHT_BIKE,
            // Ellipticals
            NLS_SCH_490_CONSOLE, EVRITIX_GENERIC_FTMS_ELLIPTICAL, HORIZON_GENERIC_FTMS_ELLIPTICAL -> true
            else -> false
        }
    }

    fun hasOfflineWorkouts(): Boolean {
        return when (this) {
            // Only these four consoles report offline workouts.
            NLS_M6_CONSOLE, NLS_M8_CONSOLE, NLS_SCH_190_CONSOLE, NLS_SCH_290_CONSOLE -> true
            else -> false
        }
    }

    /**
     * True for every product that is not a BYOD treadmill, weights and UNKNOWN included. Among
     * BYOD treadmills it is true only for BXT9, T101 and the two generics; NLS_T6_CONSOLE, for
     * example, gives false.
     */
    fun canJrnyControlStartStop(): Boolean {
        return !isByodTreadmill() ||
                this == NLS_BXT9_CONSOLE ||
                this == HRZ_T101_CONSOLE ||
                this == EVRITIX_GENERIC_FTMS_TREADMILL ||
                this == HORIZON_GENERIC_FTMS_TREADMILL
    }

    /**
     * The complement pattern of canJrnyControlStartStop: whenever that check is false, this one is
     * true, so at least one side can always start or stop. BXT9, T101, the two generic treadmills
     * and C6 return true from both.
     */
    fun canConsoleControlStartStop(): Boolean {
        return isByodTreadmill() || this == NLS_C6_CONSOLE
    }

    /**
     * Every product listed here also has an explicit resistanceMax, so checking this first avoids
     * the logged fallback.
     */
    fun supportsResistance(): Boolean {
        return when (this) {
            NLS_C9_CONSOLE, NLS_C10_CONSOLE, NLS_SCH_490_CONSOLE,
            NLS_M6_CONSOLE, NLS_M8_CONSOLE, NLS_MAX_SE_CONSOLE, NLS_M9_CONSOLE, NLS_M11_CONSOLE,
            NLS_C7_CONSOLE, NLS_SCH_190_CONSOLE, NLS_SCH_290_CONSOLE -> true
            else -> false
        }
    }

    /**
     * False for exactly the ten products whose modality is WEIGHTS, including HUMAN_BODY and
     * NLS_COACH_CONSOLE. Every other product, UNKNOWN included, gives true.
     */
    fun requiresMachineConnection(): Boolean =
        this != SELECT_2080_BARBELL_WITH_CURLBAR && this != SELECT_552_DUMBBELLS && this != SELECT_1090_DUMBBELLS &&
        this != SELECT_840_KETTLEBELL && this != OTHER_DUMBBELLS &&
        this != OTHER_BARBELL && this != OTHER_CURLBAR && this != OTHER_KETTLEBELL &&
        this != HUMAN_BODY && this != NLS_COACH_CONSOLE

    /**
     * A subset of isByodTreadmill that leaves out BXT9, T101, T16 and the generics.
     */
    fun isByodTreadmillWithPartialCannedWorkoutList(): Boolean {
        return when (this) {
            NLS_T6_CONSOLE, NLS_T116_226_CONSOLE, NLS_T216_326_CONSOLE, NLS_T128_CONSOLE, NLS_BXT8_CONSOLE -> true
            else -> false
        }
    }

    /**
     * The `when` lists every constant with no `else`, so adding a constant fails the build until
     * it is mapped here. The nine generic entries and UNKNOWN give null. genericProductName covers
     * eight of those generics, but MATRIX_GENERIC_SOCKET_TREADMILL and UNKNOWN have no name from
     * either.
     */
    val displayProductName: Int?
        get() {
            return when (this) {
                NLS_IC_SE_CONSOLE -> R.string.product_name_ic_bike_se
                NLS_C6_CONSOLE -> R.string.product_name_c6
                NLS_C7_CONSOLE -> R.string.product_name_c7
                NLS_C9_CONSOLE -> R.string.product_name_c9
                NLS_C10_CONSOLE -> R.string.product_name_c10
                NLS_SCH_290_CONSOLE -> R.string.product_name_sch290
                NLS_SCH_190_CONSOLE -> R.string.product_name_sch190
                NLS_MAX_SE_CONSOLE -> R.string.product_name_max_se
                NLS_M6_CONSOLE -> R.string.product_name_max_6
                NLS_M8_CONSOLE -> R.string.product_name_max_8
                NLS_M9_CONSOLE -> R.string.product_name_max_9
                NLS_M11_CONSOLE -> R.string.product_name_max_11
                SELECT_840_KETTLEBELL -> R.string.product_name_select_840
                SELECT_1090_DUMBBELLS -> R.string.product_name_select_1090
                SELECT_552_DUMBBELLS -> R.string.product_name_select_552
                SELECT_2080_BARBELL_WITH_CURLBAR -> R.string.product_name_select_2080
                OTHER_KETTLEBELL -> R.string.product_name_other_kettlebell
                OTHER_DUMBBELLS -> R.string.product_name_other_dumbbells
                OTHER_BARBELL -> R.string.product_name_other_barbell
                OTHER_CURLBAR -> R.string.product_name_other_curlbar
                HUMAN_BODY -> R.string.product_name_human_body
                HRZ_T101_CONSOLE -> R.string.product_name_bxt101
                NLS_BXT9_CONSOLE -> R.string.product_name_bxt9
                NLS_T6_CONSOLE -> R.string.product_name_bxt6
                NLS_T16_CONSOLE -> R.string.product_name_bxt16
                NLS_T116_226_CONSOLE -> R.string.product_name_bxt116
                NLS_T216_326_CONSOLE -> R.string.product_name_bxt216
                NLS_BXT118_CONSOLE -> R.string.product_name_bxt118
                NLS_T128_CONSOLE -> R.string.product_name_bxt128
                NLS_BXT218_CONSOLE -> R.string.product_name_bxt218
                NLS_BXT318_CONSOLE -> R.string.product_name_bxt318
                NLS_BXT8_CONSOLE -> R.string.product_name_bxt8
                NLS_SCH_490_CONSOLE -> R.string.product_name_sch490
                NLS_COACH_CONSOLE -> R.string.product_name_coach_console
                NLS_LATERAL_X_CONSOLE -> R.string.product_name_lateral_x
                EVRITIX_GENERIC_FTMS_BIKE, HORIZON_GENERIC_FTMS_BIKE,
                EVRITIX_GENERIC_FTMS_UPRIGHT_BIKE, HORIZON_GENERIC_FTMS_UPRIGHT_BIKE,
                EVRITIX_GENERIC_FTMS_TREADMILL, HORIZON_GENERIC_FTMS_TREADMILL, MATRIX_GENERIC_SOCKET_TREADMILL,
                EVRITIX_GENERIC_FTMS_ELLIPTICAL, HORIZON_GENERIC_FTMS_ELLIPTICAL, UNKNOWN -> null
            }
        }

    /**
     * Mirrors displayProductName with the full_ resources. It is also exhaustive, so keep both
     * mappings in step when adding or renaming a constant.
     */
    val displayFullProductName: Int?
        get() {
            return when (this) {
                NLS_IC_SE_CONSOLE -> R.string.full_product_name_ic_bike_se
                NLS_C6_CONSOLE -> R.string.full_product_name_c6
                NLS_C7_CONSOLE -> R.string.full_product_name_c7
                NLS_C9_CONSOLE -> R.string.full_product_name_c9
                NLS_C10_CONSOLE -> R.string.full_product_name_c10
                NLS_SCH_290_CONSOLE -> R.string.full_product_name_sch290
                NLS_SCH_190_CONSOLE -> R.string.full_product_name_sch190
                NLS_MAX_SE_CONSOLE -> R.string.full_product_name_max_se
                NLS_M6_CONSOLE -> R.string.full_product_name_max_6
                NLS_M8_CONSOLE -> R.string.full_product_name_max_8
                NLS_M9_CONSOLE -> R.string.full_product_name_max_9
                NLS_M11_CONSOLE -> R.string.full_product_name_max_11
                SELECT_840_KETTLEBELL -> R.string.full_product_name_select_840
                SELECT_1090_DUMBBELLS -> R.string.full_product_name_select_1090
                SELECT_552_DUMBBELLS -> R.string.full_product_name_select_552
                SELECT_2080_BARBELL_WITH_CURLBAR -> R.string.full_product_name_select_2080
                OTHER_KETTLEBELL -> R.string.full_product_name_other_kettlebell
                OTHER_DUMBBELLS -> R.string.full_product_name_other_dumbbells
                OTHER_BARBELL -> R.string.full_product_name_other_barbell
                OTHER_CURLBAR -> R.string.full_product_name_other_curlbar
                HUMAN_BODY -> R.string.full_product_name_human_body
                HRZ_T101_CONSOLE -> R.string.full_product_name_bxt101
                NLS_BXT9_CONSOLE -> R.string.full_product_name_bxt9
                NLS_T6_CONSOLE -> R.string.full_product_name_bxt6
                NLS_T16_CONSOLE -> R.string.full_product_name_bxt16
                NLS_T116_226_CONSOLE -> R.string.full_product_name_bxt116
                NLS_T216_326_CONSOLE -> R.string.full_product_name_bxt216
                NLS_BXT118_CONSOLE -> R.string.full_product_name_bxt118
                NLS_T128_CONSOLE -> R.string.full_product_name_bxt128
                NLS_BXT218_CONSOLE -> R.string.full_product_name_bxt218
                NLS_BXT318_CONSOLE -> R.string.full_product_name_bxt318
                NLS_BXT8_CONSOLE -> R.string.full_product_name_bxt8
                NLS_SCH_490_CONSOLE -> R.string.full_product_name_sch490
                NLS_COACH_CONSOLE -> R.string.full_product_name_coach_console
                NLS_LATERAL_X_CONSOLE -> R.string.full_product_name_lateral_x
                EVRITIX_GENERIC_FTMS_BIKE, HORIZON_GENERIC_FTMS_BIKE,
                EVRITIX_GENERIC_FTMS_UPRIGHT_BIKE, HORIZON_GENERIC_FTMS_UPRIGHT_BIKE,
                EVRITIX_GENERIC_FTMS_TREADMILL, HORIZON_GENERIC_FTMS_TREADMILL, MATRIX_GENERIC_SOCKET_TREADMILL,
                EVRITIX_GENERIC_FTMS_ELLIPTICAL, HORIZON_GENERIC_FTMS_ELLIPTICAL, UNKNOWN -> null
            }
        }

    /**
     * Membership is read from FitnessMachineService.compatibleProducts on every access, so this
     * follows that collection rather than anything in this enum.
     */
    val isFmsdkSupported: Boolean
        get() = this in FitnessMachineService.compatibleProducts

    /**
     * Only SELECT_1090 and SELECT_552 get a list; everything else, SELECT_840_KETTLEBELL included,
     * gives null. Imperial is the default. Both lists hold 27 one-decimal strings, so a position
     * exists in either unit: index 4 is "5.0" in metric and "12.5" in imperial.
     */
    fun weightOptions(isMetric: Boolean = false): List<String>? {
        return when (this) {
            SELECT_1090_DUMBBELLS, SELECT_552_DUMBBELLS -> {
                if (isMetric) {
                    listOf("0.0", "2.0", "3.0", "4.0", "5.0", "7.0", "8.0", "9.0", "10.0", "11.0", "12.0", "13.0", "14.0", "16.0", "18.0", "20.0", "21.0", "23.0", "24.0", "25.0", "27.0", "30.0", "32.0", "34.0", "36.0", "39.0", "41.0")
                } else {
                    listOf("0.0", "5.0", "7.5", "10.0", "12.5", "15.0", "17.5", "20.0", "22.5", "25.0", "25.0", "30.0", "30.0", "35.0", "40.0", "45.0", "45.0", "50.0", "52.5", "55.0", "60.0", "65.0", "70.0", "75.0", "80.0", "85.0", "90.0")
                }
            }

            else -> null
        }
    }

}
