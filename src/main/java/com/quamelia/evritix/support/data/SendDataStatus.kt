/*
 * Events emitted during a collect-and-send run. Progress events follow the order of the run's
 * steps. One failure event ends the work early, and WorkingDirectoryCleaned still follows in both
 * cases, because the service reports failures here instead of through onError.
 */
package com.quamelia.evritix.support.data

import java.io.File

sealed class SendDataStatus {
    class CollectedForCategory(val category: AppDataCategory, val files: List<File>) : SendDataStatus()
    class ZipFileCreated(val zipFile: File) : SendDataStatus()
    object CopyingStarted : SendDataStatus()
    class SaveCompleted(val dest: String) : SendDataStatus()
    object WorkingDirectoryCleaned : SendDataStatus()
    class FailedToCollectData(val category: AppDataCategory, val error: Throwable) : SendDataStatus()
    class FailedToCreateZip(val error: Throwable) : SendDataStatus()
    class FailedToCopyZip(val destFile: File, val error: Throwable) : SendDataStatus()
    class UnexpectedError(val error: Throwable) : SendDataStatus()
}
