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

/**
 * Downloads each URL_LIST entry to the path at the same index in FILE_PATH_LIST, so FILE_PATH_LIST
 * must be at least as long as URL_LIST.
 */
public class DownloadVideoWorker extends Worker {


    @NonNull
    @Override
    public Result doWork() {

        Object URL_LIST= getInputData().getKeyValueMap().get("URL_LIST");
        String[] arr1 = (URL_LIST instanceof String[])?(String[])URL_LIST:null;
        Object FILE_PATH_LIST= getInputData().getKeyValueMap().get("FILE_PATH_LIST");
        String[] arr2 = (FILE_PATH_LIST instanceof String[])?(String[])FILE_PATH_LIST:null;

        try{
            // If either key is missing, arr1 or arr2 is null and the NullPointerException is not
            // caught by the handlers below.
            for(int i=0;i<arr1.length;i++){
                String url=arr1[i];
                String file_path=arr2[i];
                URL u = new URL(url);
                URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
                int contentLength = conn.getContentLength();
                boolean isCan;
                try {

                    // setDoOutput throws IllegalStateException once connected. Passing the current
                    // value probes that state without changing it, and only the connected case
                    // downloads.
                    conn.setDoOutput(conn.getDoOutput());
                    isCan=false;
                }
                catch (IllegalStateException ise) {
                    // Already connected
                    isCan=true;
                }
                if(isCan){
                    DataInputStream stream = new DataInputStream(FirebasePerfUrlConnection.openStream(u));

                    DataOutputStream fos = new DataOutputStream(new FileOutputStream(new File(file_path)));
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

                Map<String, Object> url_map= new HashMap<>();
                // Holds the count of items finished, read by PreviewActivity. For 3 URLs it reports
                // 1, 2, 3.
                url_map.put("Progress",i + 1);
                Data progress=new Data(url_map);
                Data.toByteArrayInternal(progress);
                setProgressAsync(progress);
            }

        }catch(FileNotFoundException e){
            return new ListenableWorker.Result.Failure();
        } catch (IOException e) {
            return new ListenableWorker.Result.Failure();
        }

        return Result.success();
    }

    public DownloadVideoWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }
}
