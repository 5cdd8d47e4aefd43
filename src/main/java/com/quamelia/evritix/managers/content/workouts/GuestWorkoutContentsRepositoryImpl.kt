/*
 * Builds the guest-mode workout list by reading a raw JSON resource chosen by the product's
 * modality, parsing it with Gson, and, unless the console is simulated, keeping only programs the
 * console reports as supported. The result is held in guestProgramsContentList, filled lazily by
 * getGuestWorkoutContents and emptied by clearContentData; getContentById searches only that held
 * list.
 */
package com.quamelia.evritix.managers.content.workouts

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper
import timber.log.Timber

class GuestWorkoutContentsRepositoryImpl(
    private val consoleService: ConsoleConnectionWrapper,
    private val apiWrapper: ApiWrapper,
    private val gson: Gson,
    private val context: Context,
    private val settingsManager: SettingsManager
): GuestWorkoutContentsRepository {

    /**
     * Not keyed by product: once filled, a different activeProductId gets the same list until
     * clearContentData runs. An empty result is never held as filled, so each call re-reads the
     * resource.
     */
    var guestProgramsContentList: List<JrnyContentData> = emptyList()
        private set

    override fun clearContentData(){
        guestProgramsContentList = emptyList()
    }

    private fun getAvailableContentForGuestMode(activeProductId:ProductId): List<JrnyContentData> {
        val standardPrograms = getGuestModePrograms(activeProductId.modality)

        return fetchAndFilterToConsoleSdkPrograms(standardPrograms)
    }

    private fun getGuestModePrograms(modality: MipModality): List<JrnyContentData> {
        var workoutList: List<JrnyContentData> = emptyList()
        val jsonResourceId = getGuestJsonResource(modality)
        // Zero means the modality has no resource, as for WEIGHTS and unlisted modalities; the
        // empty list is returned.
        if (jsonResourceId == 0) return workoutList
        // use closes the reader after parsing; if resources is null the chain yields null and
        // nothing is parsed.
        context.resources?.openRawResource(jsonResourceId)?.bufferedReader().use {
            it?.let {
                val typeToken = object : TypeToken<List<JrnyContentData>>() {}
                try {
                    // A parse failure is logged and leaves workoutList empty rather than throwing.
                    workoutList = gson.fromJson(it, typeToken.type)
                }
                catch (ex:Exception){
                    Timber.e(ex, "Unable to parse canned workout json response")
                }
            }
        }

        return workoutList

    }

    private fun getGuestJsonResource(modality: MipModality): Int {
        return when(modality) {
            MipModality.BIKE -> R.raw.canned_program_content_bike
            MipModality.TREADMILL-> R.raw.canned_program_content_tread
            MipModality.WEIGHTS -> {
                Timber.e("No guest mode json resource exists for strength yet")
                0
            }
            MipModality.MAX_TRAINER -> R.raw.canned_program_content_max
            else -> {
                Timber.e("No guest mode json resource exists")
                0
            }
        }
    }

//use the console service to pre filter content down to the ones supported by this version of the sdk
private fun fetchAndFilterToConsoleSdkPrograms(standardProgramList: List<JrnyContentData>): List<JrnyContentData> {

        // In simulated mode no console config is consulted, so the fitness assessment is not
        // removed either.
        if (settingsManager.deviceSettings.isConsoleSimulated()) {
            //simulated console keeps the full list
            return standardProgramList
        } else {

            val supportedConsoleProgramList = consoleService.consoleProgramConfigsAsList.map { it.programId }

            //fitness assessment is never included
            return standardProgramList.filter { jrnyContent ->
                val safeId = WorkoutProgramId.safeValueOf(jrnyContent.workoutPrograms.first())

                // The fitness assessment is dropped even when the console lists it as supported.
                when (safeId == WorkoutProgramId.NLS_FITNESS_ASSESSMENT) {
                    true -> false
                    else -> supportedConsoleProgramList.contains(safeId)
                }
            }
        }

    }

    override fun getContentById(contentId:String?):JrnyContentData?{
        // Returns null before getGuestWorkoutContents has filled the list, after clearContentData,
        // or when no jrnyId matches.
        return guestProgramsContentList.find { it.jrnyId == contentId }
    }

    override fun getGuestWorkoutContents(activeProductId:ProductId):List<JrnyContentData>{
        if (guestProgramsContentList.isEmpty()){
            guestProgramsContentList = getAvailableContentForGuestMode(activeProductId)
        }
        return guestProgramsContentList
    }

}
