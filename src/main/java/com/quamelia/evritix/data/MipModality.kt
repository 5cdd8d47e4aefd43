/*
 * Defines the workout modalities. Each one carries a default tachometer version, a sort position,
 * two string resources and the product ids it covers, along with predicates that group modalities
 * by capability. Callers resolve a stored name with safeValueOf, then read the entry's fields or
 * call the predicates. The companion's predicates are member extensions and resolve only where the
 * companion is in scope, while the three extensions at the end are top-level.
 */
package com.quamelia.evritix.data

import android.content.Context
import androidx.annotation.StringRes
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.TachometerVersion

/**
 * Entries that set no tachometer or order keep null and 0. Every entry overrides both -1 string
 * defaults.
 */
enum class MipModality(
    val defaultTachometerVersion: TachometerVersion? = null,
    val order: Int = 0,
    @StringRes val userStringRes: Int = -1,
    @StringRes val titleStringRes: Int = -1,
    val supportedProductsList: List<ProductId> = listOf(),
) {
    /**
     * The order values run from 1 to 6 over the six entries that have a tachometer, from BIKE 1 to
     * TREADMILL 6. WEIGHTS and WHOLE_BODY keep 0, so an ascending sort by order puts them first.
     */
    MAX_TRAINER(defaultTachometerVersion = TachometerVersion.MAX_TRAINER_TACH, order = 4, userStringRes = R.string.modality_max_trainer, titleStringRes = R.string.modality_picker_max_trainer, supportedProductsList = listOf(
            ProductId.NLS_M6_CONSOLE,
            ProductId.NLS_M8_CONSOLE,
            ProductId.NLS_MAX_SE_CONSOLE,
            ProductId.NLS_M9_CONSOLE,
            ProductId.NLS_M11_CONSOLE
    )),
    TREADMILL(defaultTachometerVersion = TachometerVersion.TREADMILL_TACH, order = 6, userStringRes = R.string.modality_treadmill, titleStringRes = R.string.modality_picker_treadmill, supportedProductsList = listOf(
            ProductId.HRZ_T101_CONSOLE,
            ProductId.NLS_BXT9_CONSOLE,
            ProductId.NLS_T6_CONSOLE,
            ProductId.NLS_BXT8_CONSOLE,
            ProductId.NLS_T116_226_CONSOLE,
            ProductId.NLS_T216_326_CONSOLE,
            ProductId.NLS_BXT118_CONSOLE,
            ProductId.NLS_T128_CONSOLE,
            ProductId.NLS_BXT218_CONSOLE,
            ProductId.NLS_BXT318_CONSOLE,
            ProductId.EVRITIX_GENERIC_FTMS_TREADMILL,
            ProductId.HORIZON_GENERIC_FTMS_TREADMILL,
            ProductId.MATRIX_GENERIC_SOCKET_TREADMILL,
    )),
    BIKE(defaultTachometerVersion = TachometerVersion.BIKE_TACH, order = 1, userStringRes = R.string.modality_bike, titleStringRes = R.string.modality_picker_bike, supportedProductsList = listOf(
            ProductId.NLS_C6_CONSOLE,
            ProductId.NLS_IC_SE_CONSOLE,
            ProductId.NLS_C7_CONSOLE,
            ProductId.NLS_C9_CONSOLE,
            ProductId.NLS_C10_CONSOLE,
            ProductId.EVRITIX_GENERIC_FTMS_BIKE,
            ProductId.HORIZON_GENERIC_FTMS_BIKE
    )),
    WEIGHTS(titleStringRes = R.string.modality_picker_dumbbells, userStringRes = R.string.modality_weights, supportedProductsList = listOf(
            ProductId.SELECT_552_DUMBBELLS,
            ProductId.SELECT_840_KETTLEBELL,
            ProductId.SELECT_1090_DUMBBELLS,
            ProductId.OTHER_DUMBBELLS
    )),
    /**
     * WHOLE_BODY sets no products, so its list stays empty, which matches hasProducts returning
     * false.
     */
    WHOLE_BODY(titleStringRes = R.string.modality_picker_whole_body, userStringRes = R.string.modality_whole_body),
    RECUMBENT_BIKE(defaultTachometerVersion = TachometerVersion.BIKE_TACH, order = 2, userStringRes = R.string.modality_recumbent, titleStringRes = R.string.modality_picker_recumbent, supportedProductsList = listOf(
            ProductId.NLS_SCH_290_CONSOLE,
    )),
    UPRIGHT_BIKE(defaultTachometerVersion = TachometerVersion.BIKE_TACH, order = 3, userStringRes = R.string.modality_upright, titleStringRes = R.string.modality_picker_upright, supportedProductsList = listOf(
            ProductId.NLS_SCH_190_CONSOLE,
            ProductId.EVRITIX_GENERIC_FTMS_UPRIGHT_BIKE,
            ProductId.HORIZON_GENERIC_FTMS_UPRIGHT_BIKE
    )),
    ELLIPTICAL(defaultTachometerVersion = TachometerVersion.BIKE_TACH, order = 5, userStringRes = R.string.modality_elliptical, titleStringRes = R.string.modality_picker_elliptical, supportedProductsList = listOf(
            ProductId.NLS_SCH_490_CONSOLE,
            ProductId.EVRITIX_GENERIC_FTMS_ELLIPTICAL,
            ProductId.HORIZON_GENERIC_FTMS_ELLIPTICAL
    )),
    ;

    companion object {
        /**
         * Matches name exactly and case-sensitively, so "BIKE" gives BIKE, while "bike", an
         * unknown name or null gives null instead of the exception valueOf throws.
         */
        fun safeValueOf(name: String?) = values().firstOrNull { it.name == name }

        fun MipModality.isStrength(): Boolean =
            when (this) {
                MipModality.WEIGHTS -> true
                else -> false
            }

        /**
         * Covers exactly the six entries with a non-null defaultTachometerVersion. Only WEIGHTS
         * and WHOLE_BODY are excluded, and WEIGHTS alone counts as strength.
         */
        fun MipModality.isCardio() = when (this) {
            MipModality.ELLIPTICAL,
            MipModality.MAX_TRAINER,
            MipModality.TREADMILL,
            MipModality.BIKE,
            MipModality.RECUMBENT_BIKE,
            MipModality.UPRIGHT_BIKE -> true
            else -> false
        }

        fun MipModality.isUprightOrRecumbent(): Boolean = when (this) {
            MipModality.RECUMBENT_BIKE,
            MipModality.UPRIGHT_BIKE -> true
            else -> false
        }

        /**
         * Covers only the three bike entries. ELLIPTICAL is left out even though it shares
         * BIKE_TACH.
         */
        fun MipModality.supportsAdaptiveVideos(): Boolean = when (this) {
            MipModality.BIKE,
            MipModality.RECUMBENT_BIKE,
            MipModality.UPRIGHT_BIKE
            -> true
            else -> false
        }

        fun MipModality.isElliptical(): Boolean = when(this) {
            MipModality.ELLIPTICAL -> true
            else -> false
        }

        fun MipModality.isSchwinnProduct(): Boolean = when(this) {
            MipModality.ELLIPTICAL,
            MipModality.RECUMBENT_BIKE,
            MipModality.UPRIGHT_BIKE -> true
            else -> false
        }

        /**
         * Covers every cardio entry except BIKE. The BYOD variant below also drops MAX_TRAINER, so
         * BIKE supports neither kind and MAX_TRAINER supports only this one.
         */
        fun MipModality.supportAutoAdjust(): Boolean = when(this) {
            MipModality.MAX_TRAINER,
            MipModality.TREADMILL,
            MipModality.RECUMBENT_BIKE,
            MipModality.UPRIGHT_BIKE,
            MipModality.ELLIPTICAL-> true

            else -> false
        }

        fun MipModality.supportsBYODAutoAdjust(): Boolean = when(this) {
            MipModality.TREADMILL,
            MipModality.RECUMBENT_BIKE,
            MipModality.UPRIGHT_BIKE,
            MipModality.ELLIPTICAL-> true
            else -> false
        }
    }
}

/**
 * Both readers pass the stored resource id straight to Context.getString. A new entry that leaves
 * userStringRes or titleStringRes at -1 would make getString throw Resources.NotFoundException.
 */
fun MipModality.getUserString(context: Context) = context.getString(userStringRes)

fun MipModality.getUserStringTitleCase(context: Context) = context.getString(titleStringRes)

/**
 * Decided by a fixed when, not by supportedProductsList, so it stays false for WHOLE_BODY and true
 * for every other entry whatever their product lists hold.
 */
fun MipModality.hasProducts(): Boolean = when(this) {
    MipModality.WHOLE_BODY -> false
    else -> true
}
