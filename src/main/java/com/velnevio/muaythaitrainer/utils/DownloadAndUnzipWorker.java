package com.velnevio.muaythaitrainer.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DownloadAndUnzipWorker extends Worker {
    /**
     * Extracts every entry under targetDirectory. Any exception, including a rejected entry, is
     * printed and thrown on, so a caller can tell a partial extraction from a full one; files
     * written before the failure stay on disk.
     */
    public static void unzip(File zipFile, String targetDirectory) {

        try (ZipInputStream zis = new ZipInputStream(
                new BufferedInputStream(new FileInputStream(zipFile)))) {
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[1024];
            // The canonical form resolves ".." and symlinks, so the prefix check below compares
            // resolved locations.
            String path = new File(targetDirectory).getCanonicalPath();
            while ((ze = zis.getNextEntry()) != null) {
                File file = new File(targetDirectory, ze.getName());
                // One entry resolving outside targetDirectory stops extraction of all remaining
                // entries.
                if (!file.getCanonicalPath().startsWith(path)) {
                    throw new Exception(String.format("Found Zip Path Traversal Vulnerability with %s",targetDirectory));
                }
                // A file entry makes its parent folders, as an archive need not list them. An
                // existing file of the same name is overwritten.
                if (!ze.isDirectory()) {
                    file.getParentFile().mkdirs();
                    FileOutputStream fout = new FileOutputStream(file);
                    while ((count = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                    fout.close();
                } else {
                    file.mkdirs();
                }

                zis.closeEntry();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }

    @NonNull
    @Override

    public Result doWork() {
        try {
            String urlString = getInputData().getString("audio_url");
            String folder = getInputData().getString("destination_folder");
            Log.d("DownloadAndUnzipWorker", "url =" + urlString);
            InputStream in = FirebasePerfUrlConnection.openStream(new URL(urlString));
            File tempZipFile = new File(getApplicationContext().getCacheDir(), "temp.zip");
            if (!tempZipFile.exists()) tempZipFile.createNewFile();
            // Opening the stream truncates any temp.zip left from an earlier run.
            FileOutputStream fos = new FileOutputStream(tempZipFile);
            byte[] buf = new byte[1024];
            int n;
            // read returns -1 at end of stream and never 0 for a non-empty buffer, so > 0 stops at
            // the same point.
            while ((n = in.read(buf)) > 0) { // loop until the end of the file
                fos.write(buf, 0, n);
            }

            fos.close();
            in.close();
            File dest = new File(getApplicationContext().getFilesDir(), folder);
            // Made here, so that unzip has its target folder even for an archive with no entries.
            if (!dest.exists()) dest.mkdirs();
            unzip(tempZipFile, getApplicationContext().getFilesDir().getPath() + "/" + folder);
            // An extraction that stopped early throws, so the work then fails.
            tempZipFile.delete();
            Log.d("DownloadAndUnzipWorker", "download audio success ");

            return Result.success();
        } catch (Exception e) {
            Log.d("DownloadAndUnzipWorker", "download audio fail =" + e);
            e.printStackTrace();
        }
        return Result.failure();
    }

    public DownloadAndUnzipWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

}
