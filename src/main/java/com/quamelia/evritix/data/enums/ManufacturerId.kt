package com.quamelia.evritix.data.enums

/**
 * A value added here without its own branch in getUserStringId is shown with the unknown string.
 */
enum class ManufacturerId {
    NLS_MFG_EVRITIX,
    NLS_MFG_NAUTILUS,
    NLS_MFG_SCHWINN,
    NLS_MFG_OCTANE,
    NLS_MFG_JOHNSON,
    UNKNOWN,
    NLS_MFG_TM_NAUTILUS, // Treadmill and bike-treadmill combos
    NLS_MFG_BK_NAUTILUS, // Upright bike
    NLS_MFG_WB_NAUTILUS, // Elliptical trainer
    NLS_MFG_WEIGHTS_NAUTILUS, // Selectorse Strength Trainers
    NLS_MFG_RECUMBENT_BK_SCHWINN, // Recumberent Bike
    NLS_MFG_UPRIGHT_BK_SCHWINN, // Upright Bike
    NLS_MFG_ELP_NAUTILUS // Elliptical Trainer
}
