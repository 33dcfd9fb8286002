package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.sun.net.httpserver.HttpServer;
import com.velnevio.muaythaitrainer.utils.DownloadAndUnzipWorker;
import com.velnevio.muaythaitrainer.utils.DownloadVideoWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DownloadWorkerTest extends AppTest {
    private final FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();

    @Test
    public void videoWorkerReportsTheCountOfFinishedFilesUnderProgress() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "clip".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/videos/";
        File dir = app.getFilesDir();
        List<Integer> reported = new ArrayList<>();
        Data input = new Data.Builder()
                .putStringArray("URL_LIST", new String[] {host + "video_1", host + "video_2"})
                .putStringArray("FILE_PATH_LIST", new String[] {dir + "/video_1", dir + "/video_2"}).build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1, 0,
                new SynchronousExecutor(), new WorkManagerTaskExecutor(new SynchronousExecutor()), WorkerFactory.getDefaultWorkerFactory(),
                (context, id, data) -> {
                    reported.add(data.getInt("Progress", -1));
                    SettableFuture<Void> done = SettableFuture.create();
                    done.set(null);
                    return done;
                }, null);
        try {
            assertEquals(ListenableWorker.Result.success(), new DownloadVideoWorker(app, params).doWork());
        } finally {
            server.stop(0);
        }
        assertEquals(2, reported.size());
        assertEquals(1, reported.get(0).intValue());
        assertEquals(2, reported.get(1).intValue());
        assertTrue(new File(dir, "video_2").exists());
    }

    @Test
    public void unzipStopsAtAnEntryThatLeavesTheTargetFolder() throws Exception {
        File zip = new File(app.getCacheDir(), "pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("ok.mp3"));
            out.putNextEntry(new ZipEntry("../escaped.mp3"));
        }
        File target = new File(app.getFilesDir(), "audio");
        target.mkdirs();
        DownloadAndUnzipWorker.unzip(zip, target.getPath());
        assertTrue(new File(target, "ok.mp3").exists());
        assertFalse(new File(app.getFilesDir(), "escaped.mp3").exists());
    }
}
