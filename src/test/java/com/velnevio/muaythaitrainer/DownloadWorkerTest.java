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
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DownloadWorkerTest extends AppTest {
    /**
     * Robolectric's application is both the workers' context and the root of the files directory
     * that the assertions inspect.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    /**
     * Downloads two clips and expects one progress report after each file: 1 and then 2. Progress
     * counts files, not bytes, and the second clip must still be written in full.
     */
    @Test
    public void videoWorkerReportsTheCountOfFinishedFilesUnderProgress() throws Exception {
        // Port 0 asks the system for a free port, which is read back from getAddress() when the
        // URLs are built; a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "clip".getBytes();
            // the second clip comes chunked, with no length given
            exchange.sendResponseHeaders(200, exchange.getRequestURI().getPath().endsWith("video_2") ? 0 : body.length);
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
        try {
            // doWork() runs on the test thread, so every download and progress callback has
            // finished before the assertions below.
            assertEquals(ListenableWorker.Result.success(), new DownloadVideoWorker(app, params(input, reported)).doWork());
        } finally {
            server.stop(0);
        }
        // Exactly two reports are expected, one per finished file; an extra report at start or per
        // chunk would break this count.
        assertEquals(2, reported.size());
        assertEquals(1, reported.get(0).intValue());
        assertEquals(2, reported.get(1).intValue());
        assertEquals("clip", new String(java.nio.file.Files.readAllBytes(new File(dir, "video_2").toPath())));
    }

    /**
     * Assembles WorkerParameters by hand with synchronous executors, so the worker runs inline.
     * The progress lambda records each update's "Progress" int, or -1 when it is missing. It
     * returns an already completed future, so a progress call never waits.
     */
    private static WorkerParameters params(Data input, List<Integer> reported) {
        return new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1, 0,
                new SynchronousExecutor(), new WorkManagerTaskExecutor(new SynchronousExecutor()), WorkerFactory.getDefaultWorkerFactory(),
                (context, id, data) -> {
                    reported.add(data.getInt("Progress", -1));
                    SettableFuture<Void> done = SettableFuture.create();
                    done.set(null);
                    return done;
                }, null);
    }

    /**
     * Builds an in-memory ZIP in which each entry's content is the bytes of its own name. No
     * directory entries are written, so "female/ok.mp3" comes without a separate "female/" entry.
     */
    private static byte[] zip(String... names) throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        // try-with-resources closes the ZipOutputStream, and closing writes the central directory;
        // reading the bytes before close would give an incomplete archive.
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
            }
        }
        return bytes.toByteArray();
    }

    /**
     * good.zip holds one nested entry and must unpack to audio/en/female/ok.mp3, so the worker has
     * to create missing parent folders. bad.zip holds "ok.mp3" and then "../escaped.mp3". The
     * worker must return failure at the second entry, after it has written the first. It must also
     * not create audio/escaped.mp3.
     */
    @Test
    public void voicePackUnpacksIntoSubfoldersAndFailsAtAnEntryThatLeavesTheTargetFolder() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body;
            try {
                // an archive without folder entries, and one with an entry outside its folder
                body = exchange.getRequestURI().getPath().endsWith("good.zip") ? zip("female/ok.mp3") : zip("ok.mp3", "../escaped.mp3");
            } catch (Exception e) {
                // The handler may only throw IOException, so zip's checked Exception is wrapped.
                throw new java.io.IOException(e);
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            Data good = new Data.Builder().putString("audio_url", host + "good.zip").putString("destination_folder", "audio/en").build();
            assertEquals(ListenableWorker.Result.success(), new DownloadAndUnzipWorker(app, params(good, new ArrayList<>())).doWork());
            assertTrue(new File(app.getFilesDir(), "audio/en/female/ok.mp3").exists());

            Data bad = new Data.Builder().putString("audio_url", host + "bad.zip").putString("destination_folder", "audio/de").build();
            assertEquals(ListenableWorker.Result.failure(), new DownloadAndUnzipWorker(app, params(bad, new ArrayList<>())).doWork());
            // Entries written before the failing one are expected to stay; the worker is not asked
            // to remove them.
            assertTrue(new File(app.getFilesDir(), "audio/de/ok.mp3").exists());
            // From audio/de, "../escaped.mp3" resolves to audio/escaped.mp3, so this checks that
            // nothing was written there.
            assertFalse(new File(app.getFilesDir(), "audio/escaped.mp3").exists());
        } finally {
            server.stop(0);
        }
    }
}
