/*
 * Packs files into a single zip archive at the given path. zip opens the output stream, and
 * zipToStream expands the input through FileUtil.listFiles and names each entry relative to the
 * files' common parent, keeping folder structure inside the archive.
 */
package com.quamelia.evritix.support.impl

import android.content.Context
import com.quamelia.evritix.support.FileZipper
import com.quamelia.evritix.util.FileUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * FileZipper implementation for the application.
 */
class FileZipperImpl(val appContext: Context) : FileZipper {

    override fun zip(files: List<File>, outFileName: String): File {
        val zippedFile = File(outFileName)
        // use closes the zip stream after all entries, which writes the archive's central
        // directory; without it the file is unreadable.
        ZipOutputStream(FileOutputStream(zippedFile)).use { zipToStream(files, it) }

        return zippedFile
    }

    private fun zipToStream(files: List<File>, resZipOutStream: ZipOutputStream) {
        val allFiles = FileUtil.listFiles(files)

        val generalParentDir = FileUtil.findGeneralParentDir(allFiles)
        val generalParentDirPath = generalParentDir?.absolutePath

        allFiles.forEach {
            val entryName = if (generalParentDirPath != null) {
                // With parent /data/a, /data/a/x/f.txt becomes entry "x/f.txt"; the separator is
                // removed too, so no entry starts with a slash.
                it.absolutePath.replace("${generalParentDirPath}${File.separator}", "")
            } else it.absolutePath

            val zipEntry = ZipEntry(entryName)

            resZipOutStream.putNextEntry(zipEntry)
            FileInputStream(it).use { fileInputStream -> fileInputStream.copyTo(resZipOutStream) }

            resZipOutStream.closeEntry()
        }
    }
}
