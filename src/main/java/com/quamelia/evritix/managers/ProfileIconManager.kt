/*
 * Assigns each non-guest user one of seven gradient drawables and persists the choice in device
 * settings. A stored free-color list tracks unused gradients. A new user takes a random free
 * gradient, which is removed from that list; once none are free, a random gradient from the full
 * set is reused. Logging out returns the user's gradient to the free list and clears the user's
 * mapping. Guest users get the plain background color, and nothing is stored for them.
 */
package com.quamelia.evritix.managers

import com.quamelia.evritix.R
import com.quamelia.evritix.service.user.KeycloakUserServiceImpl

class ProfileIconManager(private val settingsManager: SettingsManager) {

    /**
     * The key is the integer saved in the free-color list and the gradient is the drawable id, so
     * keys must stay unique and unchanged for saved lists to map back.
     */
    enum class ProfileGradients(val key: Int, val gradient: Int) {
        BLUE_TO_PURPLE(1, R.drawable.gradient_blue_to_purple),
        PURPLE_TO_PURPLE(2, R.drawable.gradient_purple_to_purple),
        TEAL_TO_TEAL(3, R.drawable.gradient_teal_to_teal),
        GREEN_TO_GREEN(4, R.drawable.gradient_green_to_green),
        RED_TO_PINK(5, R.drawable.gradient_red_to_pink),
        RED_TO_ORANGE(6, R.drawable.gradient_red_to_orange),
        BLUE_TO_BLUE(7, R.drawable.gradient_blue_to_blue)
    }

    /**
     * The full set of gradients: it is the fallback pool when no free color is left, and it is
     * passed to the settings read of the free list.
     */
    private val initColorList = mutableListOf<ProfileGradients>()

    init {
        initColorList.addAll(ProfileGradients.entries)
    }

    fun getColorGradient(userId: String): Int {
        return if (KeycloakUserServiceImpl.isGuestUser(userId)) {
            R.color.background
        } else getUserColor(userId).gradient
    }

    private fun getUserColor(userId: String): ProfileGradients {
        return if (hasUserColorInPreferences(userId)) {
            // The preference check just read a non-null value, so this throws only if the stored
            // gradient vanishes between the two reads.
            getUserGradient(userId) ?: throw IllegalStateException("Required value was null.")
        } else {
            // Example: if the free list holds BLUE_TO_BLUE and TEAL_TO_TEAL and TEAL_TO_TEAL is
            // picked, the saved free list becomes BLUE_TO_BLUE and the user is mapped to
            // TEAL_TO_TEAL.
            if (getFreeColorList().isNotEmpty()) {
                getFreeColorList().toMutableList().random().also {
                    val list = getFreeColorList().toMutableList()
                    list.remove(it)
                    saveFreeColorList(list)
                    saveToUserGradient(it, userId)
                }
            } else initColorList.random().also { saveToUserGradient(it, userId) }
        }
    }

    private fun saveToUserGradient(gradientKey: ProfileGradients, userId: String) {
        saveUserGradients(userId, gradientKey)
    }


    fun removeLogOutUserColor(userId: String) {
        val gradientToRemove = getUserGradient(userId)
        val availableColors = getFreeColorList().toMutableList()
        if (gradientToRemove != null) {
            // The presence check keeps the free list from holding the same gradient twice.
            if (gradientToRemove !in availableColors) availableColors.add(gradientToRemove)
            saveFreeColorList(availableColors)
            saveUserGradients(userId, null)
        }
    }

    private fun hasUserColorInPreferences(userId: String): Boolean {
        val userGradient = getUserGradient(userId)
        return userGradient != null
    }

    private fun saveUserGradients(userId: String, gradient: ProfileGradients?) {
        settingsManager.deviceSettings.saveUserGradient(userId, gradient)
    }

    private fun saveFreeColorList(gradientList: List<ProfileGradients>) {
        val gradientInts = gradientList.map { it.key }
        settingsManager.deviceSettings.saveFreeColorList(gradientInts)
    }

    private fun getFreeColorList(): List<ProfileGradients> {
        val typesArray = settingsManager.deviceSettings.getFreeColorList(initColorList)
        val typedArray = ProfileGradients.entries.associateBy { it.key }
        // Stored keys that match no entry are dropped by mapNotNull rather than failing.
        return typesArray.mapNotNull { typedArray[it] }
    }

    private fun getUserGradient(userId: String): ProfileGradients? {
        return settingsManager.deviceSettings.getUserGradient(userId)
    }
}
