/*
 * Appends text to a file through a BufferedWriter over a FileWriter, flushing on every write so
 * the data reaches the file at once. Failures while opening or writing are logged and printed
 * rather than thrown. After a failure, both writers are flushed and closed.
 */
package com.quamelia.einstein.Util;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class NlsFileWriter {

    File mFile;
    String mDir;
    BufferedWriter br = null;
    FileWriter fr = null;

    public NlsFileWriter(File dir, String filename) {
        mFile = new File(dir, filename);
        try {
            // This constructor always appends to an existing file and does not create the
            // directory.
            fr = new FileWriter(mFile, true);
            br = new BufferedWriter(fr);
        } catch (Exception ex) {
            handleIOException(ex);
            ex.printStackTrace();
        }
    }

    public NlsFileWriter(String dir, String filename) {
        this(dir, filename, true);
    }

    public NlsFileWriter(String dir, String filename, boolean append) {
        mDir = dir;
        mFile = new File(dir, filename);
        try {
            File f = new File(mDir);
            // Missing parent directories are created before the file is opened, and append set to
            // false truncates an existing file.
            if (!f.exists()) {
                f.mkdirs();
            }
            fr = new FileWriter(mFile, append);
            br = new BufferedWriter(fr);
        } catch (Exception ex) {
            handleIOException(ex);
            ex.printStackTrace();
        }
    }

    private void handleIOException(Exception ex) {
        Log.e("NlsFileWriter", ex.getMessage());
        try {
            if (br != null) {
                br.flush();
                br.close();
            }
            if (fr != null) {
                fr.flush();
                fr.close();
            }

        } catch (IOException ex2) {
            ex2.printStackTrace();
        }
    }

    public void write(String data) {
        try {
            // If opening failed in a constructor, br is null, and the resulting exception here is
            // caught and logged like any other write error.
            br.write(data);
            br.flush();
        } catch (Exception ex) {
            handleIOException(ex);
            ex.printStackTrace();
        }
    }

    public void close() {
        try {
            // Errors on close are printed, not thrown.
            fr.close();
            br.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
