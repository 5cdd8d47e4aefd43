/*
 * Collects app data and sends it as an Observable that does its work on each subscription. Every
 * subscription gets a fresh Worker, which asks each requested category's collector for files in
 * order and reports each one. It then hands the combined list to the sender and notifies the asset
 * manager. The first exception stops the run and becomes a matching failure status, not onError.
 * Cleanup and onComplete follow on every path.
 */
package com.quamelia.evritix.support.impl

import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepository
import com.quamelia.evritix.support.AppDataService
import com.quamelia.evritix.support.AssetManagerNotifier
import com.quamelia.evritix.support.DataCollector
import com.quamelia.evritix.support.DataSender
import com.quamelia.evritix.support.data.AppDataCategory
import com.quamelia.evritix.support.data.SendDataStatus
import com.quamelia.evritix.support.exception.CollectDataException
import com.quamelia.evritix.support.exception.SendDataException
import com.quamelia.evritix.support.exception.ZipDataException
import com.quamelia.evritix.util.FileUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.File

class AppDataSyncServiceImpl(private val collectors: Map<AppDataCategory, DataCollector>,
                             private val workoutSummaryRepository: WorkoutSummaryRepository,
                             private val sender: DataSender,
                             private val assetManagerNotifier: AssetManagerNotifier) : AppDataService {

    override fun collectAndSendAppData(categories: List<AppDataCategory>): Observable<SendDataStatus> {
        // The work runs on the subscribing thread each time someone subscribes, so two
        // subscriptions make two independent runs with separate cleanup lists.
        return Observable.create { emitter -> Worker(emitter).collectAndSendAppDataEmittingStatus(categories) }
    }

    private inner class Worker(private val emitter: ObservableEmitter<SendDataStatus>) {
        /**
         * Collected files of categories flagged cleanupAfter. For example, if LOGS is collected
         * and a later category then fails, the LOGS files are still deleted in cleanup.
         */
        private val cleanUpFiles = mutableListOf<File>()

        fun collectAndSendAppDataEmittingStatus(categories: List<AppDataCategory>) {
            try {
                try {
                    val files = mutableListOf<File>()
                    for (category in categories) {
                        files += collectDataAndReport(category)
                    }

                    // This is reached only after every category has been collected without a
                    // throw, so a single collector failure means nothing is sent.
                    copyFiles(FileUtil.listFiles(files))
                    assetManagerNotifier.notifyDataReady()
                } catch (e: CollectDataException) {
                    emitter.onNext(SendDataStatus.FailedToCollectData(e.category, e))
                } catch (e: ZipDataException) {
                    emitter.onNext(SendDataStatus.FailedToCreateZip(e))
                } catch (e: SendDataException) {
                    emitter.onNext(SendDataStatus.FailedToCopyZip(e.destFile, e))
                } catch (e: Throwable) {
                    emitter.onNext(SendDataStatus.UnexpectedError(e))
                }
            } finally {
                // always clean up and complete, even if reporting the error failed
                cleanup()

                emitter.onComplete()
            }
        }

        private fun collectDataAndReport(category: AppDataCategory): List<File> {
            val files = collectDataWith(category)
            // The files are queued for deletion before the status is emitted, so they are still
            // deleted if emitting throws.
            if (category.cleanupAfter) {
                cleanUpFiles += files
            }
            emitter.onNext(SendDataStatus.CollectedForCategory(category, files))
            return files
        }

        private fun collectDataWith(category: AppDataCategory) = doMappingException({ CollectDataException(category, it) }) {
            // A category with no registered collector yields an empty list. It still reports
            // CollectedForCategory with no files instead of failing.
            collectors[category]?.collectData() ?: emptyList()
        }

        private fun copyFiles(files: List<File>) {
            emitter.onNext(SendDataStatus.CopyingStarted)
            val destination = sender.send(files)
            emitter.onNext(SendDataStatus.SaveCompleted(destination))
        }

        private fun cleanup() {
            for (file in cleanUpFiles) {
                // The Boolean result of deleteRecursively is ignored, so a file that cannot be
                // deleted does not stop the remaining deletions or the unlock.
                file.deleteRecursively()
            }
            workoutSummaryRepository.unlockWorkoutFiles()
            emitter.onNext(SendDataStatus.WorkingDirectoryCleaned)
        }

        /**
         * Runs the action and rethrows any Throwable as the mapper's exception, so a collector
         * failure reaches the outer catch as CollectDataException that carries its category.
         */
        private fun <T> doMappingException(errorMapper: (Throwable) -> Throwable, action: () -> T): T {
            try {
                return action()
            } catch (e: Throwable) {
                throw errorMapper(e)
            }
        }
    }
}
