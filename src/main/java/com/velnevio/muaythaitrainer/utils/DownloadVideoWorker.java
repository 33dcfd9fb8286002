/*
 * Downloads a batch of files: each URL in the URL_LIST input array is saved to the path at the
 * same index in FILE_PATH_LIST, one after another, with a Progress value published after each
 * item. An IOException, FileNotFoundException included, ends the work as failed at that item and
 * leaves earlier files on disk; otherwise it succeeds.
 */
package com.velnevio.muaythaitrainer.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class DownloadVideoWorker extends Worker {


    @NonNull
    @Override
    public Result doWork() {

        Object urlList= getInputData().getKeyValueMap().get("URL_LIST");
        // A missing key or a value of another type leaves urls null here rather than throwing.
        String[] urls = (urlList instanceof String[])?(String[])urlList:null;
        Object filePathList= getInputData().getKeyValueMap().get("FILE_PATH_LIST");
        String[] filePaths = (filePathList instanceof String[])?(String[])filePathList:null;

        try{
            // If either key is missing, urls or filePaths is null and the NullPointerException is not
            // caught by the handlers below.
            for(int i=0;i<urls.length;i++){
                String url=urls[i];
                // filePaths needs at least as many entries as urls; a shorter array throws
                // ArrayIndexOutOfBoundsException, which neither handler catches.
                String filePath=filePaths[i];
                URL u = new URL(url);
                URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
                int contentLength = conn.getContentLength();
                boolean connected;
                try {

                    // Setting doOutput to its own current value changes no setting; the call
                    // serves as a probe, since it throws IllegalStateException once the connection
                    // is open, which sets connected to true.
                    conn.setDoOutput(conn.getDoOutput());
                    connected=false;
                }
                catch (IllegalStateException ise) {
                    // Already connected
                    connected=true;
                }
                if(connected){
                    // The body is read through a new stream opened from u, not through conn.
                    DataInputStream stream = new DataInputStream(FirebasePerfUrlConnection.openStream(u));

                    DataOutputStream fos = new DataOutputStream(new FileOutputStream(new File(filePath)));
                    // Copied in pieces until the stream ends, so a body of unknown length (-1) or
                    // one larger than memory is saved as well.
                    byte[] buffer = new byte[8192];
                    for (int read; (read = stream.read(buffer)) != -1; ) {
                        fos.write(buffer, 0, read);
                    }
                    stream.close();
                    fos.flush();
                    fos.close();

                }
                else{
                    new ListenableWorker.Result.Failure();
                }

                Map<String, Object> progressMap= new HashMap<>();
                // Holds the count of items finished, read by PreviewActivity. For 3 URLs it reports
                // 1, 2, 3.
                progressMap.put("Progress",i + 1);
                Data progress=new Data(progressMap);
                Data.toByteArrayInternal(progress);
                // Progress is published after every item, saved or not, so it reaches urls.length
                // when the loop ends.
                setProgressAsync(progress);
            }

        }catch(FileNotFoundException e){
            return new ListenableWorker.Result.Failure();
        } catch (IOException e) {
            return new ListenableWorker.Result.Failure();
        }

        // Reached only when no item threw; an empty URL_LIST gives success with no progress
        // published.
        return Result.success();
    }

    public DownloadVideoWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }
}
