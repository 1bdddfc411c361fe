/*
 * Runs the download utility against a JDK HttpServer on a free loopback port that serves one
 * 100,000-byte file, and records the listener's callbacks. Each test waits on a latch that either
 * the finish or the failure callback releases. It then checks the saved file's name, its bytes and
 * the last progress value, or, for a missing path, that there is an error and no path.
 */
package com.obravik.common_library.widgets.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.obravik.common_library.widgets.download.listener.DownloadListener;
import com.obravik.common_library.widgets.download.util.DownloadUtil;
import com.obravik.common_library.widgets.download.util.StringUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Downloading an update package or a PDF from a server on this machine: progress up to 100 and
 * the file on disk, or the failure callback for a missing file.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadUtilTest {

    private HttpServer server;
    /**
     * setUp fills it with i cast to byte, which gives a pattern repeating every 256 bytes. A
     * truncated or reordered download then fails the byte comparison.
     */
    private final byte[] content = new byte[100_000];

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the default. base()
        // reads the chosen port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/app.apk", exchange -> {
            // Declares the exact body length, which matches the total the first test passes to
            // downloadFile.
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // Stops at once with no grace delay, so each test's server is gone before the next one
        // binds.
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static class Recorder implements DownloadListener {
        /**
         * Either onFinish or onFailure counts it down, so await returns on whichever outcome comes
         * first. If neither callback ever fires, await times out after 10 seconds and the test
         * fails.
         */
        final CountDownLatch done = new CountDownLatch(1);
        final List<Integer> progress = new ArrayList<>();
        String path;
        String error;

        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(int currentProgress) {
            progress.add(currentProgress);
        }

        @Override
        public void onFinish(String path) {
            this.path = path;
            done.countDown();
        }

        @Override
        public void onFailure(String errorInfo) {
            error = errorInfo;
            done.countDown();
        }
    }

    @Test
    public void downloadsTheFileWithProgress() throws Exception {
        String url = base() + "files/app.apk";
        assertEquals(base(), StringUtils.getHostName(url));
        Recorder recorder = new Recorder();
        new DownloadUtil(StringUtils.getHostName(url)).downloadFile(url, content.length, recorder);
        assertTrue(recorder.done.await(10, TimeUnit.SECONDS));

        assertNull(recorder.error);
        assertNotNull(recorder.path);
        assertEquals("app.apk", new File(recorder.path).getName());
        assertArrayEquals(content, Files.readAllBytes(new File(recorder.path).toPath()));
        // Only the last progress report is checked: whatever values came before, the final one
        // must be 100.
        assertEquals(Integer.valueOf(100), recorder.progress.get(recorder.progress.size() - 1));
    }

    @Test
    public void aMissingFileIsReportedAsFailure() throws Exception {
        Recorder recorder = new Recorder();
        // The server has no context for this path, so it answers 404, and the listener must get
        // onFailure instead of a path.
        new DownloadUtil(base()).downloadFile(base() + "files/none.apk", recorder);
        assertTrue(recorder.done.await(10, TimeUnit.SECONDS));
        assertNull(recorder.path);
        assertNotNull(recorder.error);
    }
}
