package com.lorsalia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lorsalia.sdk.config.QYSHostConfig;
import com.lorsalia.sdk.config.QYSManager;
import com.lorsalia.sdk.net.QYSRouter;
import com.lorsalia.sdk.net.model.SealAuthResponse;
import com.lorsalia.sdk.net.retrofit.constant.Body;
import com.lorsalia.sdk.net.retrofit.util.ConsumerWrapper;
import com.lorsalia.sdk.net.retrofit.util.ProgressRequestBody;
import com.lorsalia.sdk.ui.QYSPassBackHelper;
import com.lorsalia.sdk.ui.QYSPassbackBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The seal screens' requests against a seal platform on this machine: the seal authorisation (and
 * its refusal), the photo upload with its progress, and a failed photo kept and sent back at the
 * next start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SealPlatformThroughStandInTest {
    private HttpServer platform;
    private final List<String> uploads = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        platform = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        platform.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            ByteArrayOutputStream received = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    received.write(buffer, 0, read);
                }
            }
            String body = "{\"code\":0,\"message\":\"\"}";
            if (path.equals("/seal/apply/auth")) {
                body = query.contains("sealId=S1")
                        ? "{\"code\":0,\"result\":{\"auth\":{\"id\":\"A1\",\"leftCount\":3},\"seal\":{\"name\":\"公章\",\"bluetooth\":\"BT01\"}}}"
                        : "{\"code\":1001,\"message\":\"印章已停用\"}";
            } else if (path.equals("/seal/apply/images")) {
                synchronized (uploads) {
                    uploads.add(received.toString("UTF-8"));
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        platform.start();
        QYSHostConfig.getInstance().setHost("http://127.0.0.1:" + platform.getAddress().getPort());
        QYSManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        platform.stop(0);
        QYSManager.setUniqueId(null);
    }

    private static void waitFor(Object[] holder) throws InterruptedException {
        for (int i = 0; i < 300 && holder[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (holder[0] == null) {
                Thread.sleep(10);
            }
        }
        assertNotNull("no answer from the platform", holder[0]);
    }

    private static <T> ConsumerWrapper<T> into(final Object[] holder) {
        return new ConsumerWrapper<T>() {
            @Override
            public void onSuccess(T t) {
                holder[0] = t;
            }

            @Override
            public void onFailure(int errorCode, String message) {
                holder[0] = errorCode + " " + message;
            }
        };
    }

    private static Consumer<Throwable> error(final Object[] holder) {
        return throwable -> holder[0] = throwable;
    }

    private static File photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[5000]);
        }
        return file;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void authorisationUploadAndSendBack() throws Exception {
        Object[] auth = new Object[1];
        QYSRouter.getInstance().getSealUseAuth("B1", "DEV", "13800000000", "S1").subscribe(into(auth), error(auth));
        waitFor(auth);
        SealAuthResponse response = ((Body<SealAuthResponse>) auth[0]).getResult();
        assertEquals("A1", response.getAuth().getId());
        assertEquals(3, response.getAuth().getLeftCount());
        assertEquals("BT01", response.getSeal().getBluetooth());

        Object[] refused = new Object[1];
        QYSRouter.getInstance().getSealUseAuth("B1", "DEV", "13800000000", "S9").subscribe(into(refused), error(refused));
        waitFor(refused);
        assertEquals("1001 印章已停用", refused[0]);

        File file = photo("stamp1.jpg");
        final List<Integer> progress = new ArrayList<>();
        Object[] uploaded = new Object[1];
        QYSRouter.getInstance().sendSealPhotoBack("A1", file, new ProgressRequestBody(file, "image/*", progress::add))
                .subscribe(into(uploaded), error(uploaded));
        waitFor(uploaded);
        assertTrue(uploaded[0] instanceof Body);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        assertTrue(uploads.get(0).contains("name=\"sealAuthId\""));
        assertTrue(uploads.get(0).contains("filename=\"stamp1.jpg\""));

        QYSManager.setUniqueId("u1");
        QYSPassbackBean failed = new QYSPassbackBean();
        failed.setContractId("B1");
        failed.setAuthId("A1");
        failed.setFilePath(photo("stamp2.jpg").getAbsolutePath());
        QYSPassBackHelper.getInstance().copyFaildPhotoToLocalExternal(RuntimeEnvironment.getApplication(), failed);
        File kept = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "qys_passback/u1/stamp2.jpg");
        assertTrue(kept.isFile());

        QYSManager.init(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 300 && kept.exists(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse("a kept photo is deleted once sent back", kept.exists());
        assertEquals(2, uploads.size());
        assertTrue(uploads.get(1).contains("filename=\"stamp2.jpg\""));
    }
}
