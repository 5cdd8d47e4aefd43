/*
 * Static helpers for file handling: streaming an HTTP response body into a file, flattening files
 * and directory trees into a list of plain files, finding the nearest directory that contains a
 * set of files, and deleting a tree. The helpers are independent and keep no state between calls.
 * The write helper logs failures and returns false instead of throwing.
 */
package com.quamelia.evritix.util

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.ResponseBody
import timber.log.Timber

class FileUtil {
    companion object {
        /**
         * Method for writing the server response to disk
         * @param body server response body
         * @param fileName desired name of file. Must have the correct file type
         * @param directory directory the file is written to
         * @return true on success, false otherwise
         */
        fun writeResponseBodyToDisk(body: ResponseBody, fileName: String, directory: String): Boolean {
            // The outer try also catches exceptions thrown by the close calls in the inner
            // finally, so those still end in false.
            try {
                val file = File(directory + File.separator + fileName)
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    // Copies in 4096-byte chunks until read returns -1 at end of stream.
                    val fileReader = ByteArray(4096)

                    var fileSizeDownloaded: Long = 0

                    inputStream = body.byteStream()
                    outputStream = FileOutputStream(file)

                    while (true) {
                        val read = inputStream.read(fileReader)

                        if (read == -1) {
                            break
                        }

                        outputStream.write(fileReader, 0, read)

                        fileSizeDownloaded += read
                    }

                    Timber.d("File downloaded to ${file.path}")

                    // The finally block closes both streams after either a successful return or a
                    // caught failure.
                    outputStream.flush()

                    return true
                } catch (e: Throwable) {
                    Timber.e(e, "writeResponseBodyToDisk inner try block")
                    return false
                } finally {
                    inputStream?.close()
                    outputStream?.close()
                }
            } catch (e: Throwable) {
                Timber.e(e, "writeResponseBodyToDisk outer try block")
                return false
            }
        }

        fun sharingFileAuthority(): String {
            return "cn.com.nautilus.evritix.fileprovider"
        }

        fun listFiles(file: File): List<File> = listFiles(listOf(file))
        /**
         * Walks breadth-first from the front of the queue. A directory that listFiles cannot read
         * yields null and is treated as empty. The distinct call drops a file that is reached
         * twice, such as a file passed in alongside its own directory.
         */
        fun listFiles(files: List<File>): List<File> {
            val foundFiles = arrayListOf<File>()
            val filesToCheck = files.toMutableList()

            while (filesToCheck.isNotEmpty()) {
                val next = filesToCheck.removeAt(0)

                if (next.isDirectory) {
                    filesToCheck.addAll(next.listFiles() ?: emptyArray())
                } else {
                    foundFiles += next
                }
            }

            return foundFiles.distinct()
        }

        /**
         * Collects the distinct parent directories, then repeatedly takes the first one. If that
         * directory lies inside another remaining one, it is dropped; otherwise its parent is
         * appended. For example, /a/b/x and /a/c/y give [/a/b, /a/c], then [/a/c, /a], then [/a],
         * so the result is /a. An empty input gives null.
         */
        fun findGeneralParentDir(files: List<File>): File? {
            val parentDirs = arrayListOf<File>()

            (files.toMutableList()).let { iter ->
                while (iter.isNotEmpty()) {
                    val nextParent = iter.removeAt(0).parentFile
                    if ((nextParent != null) &&
                        parentDirs.none { it.absolutePath == nextParent.absolutePath }
                    ) {
                        parentDirs += nextParent
                    }
                }
            }

            parentDirs.let { dirsToCheck ->
                @Suppress("LoopToCallChain")
                while (dirsToCheck.size > 1) {
                    var isRedundantDir = false
                    val nextDirToCheck = dirsToCheck.removeAt(0)
                    for (otherDir in dirsToCheck) {
                        // Appending the separator keeps /a/bc from counting as inside /a/b.
                        if (nextDirToCheck.absolutePath == otherDir.absolutePath ||
                            nextDirToCheck.absolutePath.startsWith(otherDir.absolutePath.removeSuffix(File.separator) + File.separator)
                        ) {
                            isRedundantDir = true
                            break
                        }
                    }

                    if (!isRedundantDir) {
                        // A root directory has no parent, so it leaves the list without a
                        // replacement.
                        nextDirToCheck.parentFile?.let {
                            dirsToCheck += it
                        }
                    }
                }
            }

            return parentDirs.firstOrNull()
        }

        @Throws(SecurityException::class)
        fun deleteRecursively(fileOrDirectory: File) {
            // Children go first because File.delete does not remove a non-empty directory. Its
            // boolean result is not checked.
            if (fileOrDirectory.isDirectory) {
                fileOrDirectory.listFiles()?.forEach { deleteRecursively(it) }
            }
            Timber.i("Deleting ${fileOrDirectory.absolutePath}")
            fileOrDirectory.delete()
        }
    }
}
