package com.hikvision.cloud.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hikvision.cloud.sdk.core.CloudOpenSDKListener;
import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.hikvision.cloud.sdk.core.ptz.PTZAction;
import com.hikvision.cloud.sdk.core.ptz.PTZCommand;
import com.hikvision.cloud.sdk.core.ptz.PTZManager;
import com.hikvision.cloud.sdk.cst.HConfigCst;
import com.hikvision.cloud.sdk.cst.enums.CloudErrorCode;
import com.sun.net.httpserver.HttpServer;
import com.videogo.exception.BaseException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The video cloud SDK's jobs against a cloud on this machine and the player stand-in: init with
 * the cloud token, live view and talk-back states, PTZ commands and their refusals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudVideoThroughStandInTest {
    private HttpServer cloud;
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        cloud = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        cloud.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            synchronized (requests) {
                requests.add(path);
            }
            int status = 200;
            String body = "{}";
            if (path.endsWith("/v1/ezviz/account/info")) {
                if ("bearer good-token".equals(auth)) {
                    body = "{\"code\":200,\"data\":{\"appKey\":\"key\",\"token\":\"ez-token\"}}";
                } else {
                    status = 401;
                }
            } else if (path.endsWith("/ptz/start")) {
                body = "{\"code\":\"200\",\"msg\":\"操作成功\"}";
            } else if (path.endsWith("/ptz/stop")) {
                body = "{\"code\":\"60020\",\"msg\":\"不支持该命令\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        cloud.start();
        String url = "http://127.0.0.1:" + cloud.getAddress().getPort();
        HConfigCst.Env.CLOUD_URL = url;
        HConfigCst.Env.EZ_URL = url;
    }

    @After
    public void tearDown() {
        cloud.stop(0);
    }

    private static void waitFor(Object[] holder) throws InterruptedException {
        for (int i = 0; i < 300 && holder[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (holder[0] == null) {
                Thread.sleep(10);
            }
        }
        assertNotNull("no answer", holder[0]);
    }

    private static OnCommonCallBack into(final Object[] holder) {
        return new OnCommonCallBack() {
            @Override
            public void onSuccess() {
                holder[0] = "ok";
            }

            @Override
            public void onFailed(Exception e) {
                holder[0] = e;
            }
        };
    }

    @Test
    public void initPlayTalkAndPtzGoThroughTheCloud() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Object[] refused = new Object[1];
        CloudOpenSDK.getInstance().init(app, "bad-token", into(refused));
        waitFor(refused);
        assertEquals(CloudErrorCode.SDK_CLIENTID_OR_SECRET_ERROR.getCode(), ((BaseException) refused[0]).getErrorCode());
        assertNull("no player before a successful init", CloudOpenSDK.getInstance().createPlayer("D123", 1));

        Object[] initialised = new Object[1];
        CloudOpenSDK.getInstance().init(app, "good-token", into(initialised));
        waitFor(initialised);
        assertEquals("ok", initialised[0]);

        CloudVideoPlayer player = CloudOpenSDK.getInstance().createPlayer("D123", 1);
        final List<String> states = new ArrayList<>();
        player.setOnRealPlayListener(new CloudOpenSDKListener.OnRealPlayListener() {
            @Override
            public void onRealPlaySuccess() {
                states.add("playing");
            }

            @Override
            public void onRealPlayFailed(int errorCode, String moduleCode, String description, String sulution) {
                states.add("failed " + errorCode);
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
            }

            @Override
            public void onStopRealPlaySuccess() {
                states.add("stopped");
            }
        });
        player.setOnVoicTalkListener(new CloudOpenSDKListener.OnVoiceTalkListener() {
            @Override
            public void onStartVoiceTalkSuccess() {
                states.add("talking");
            }

            @Override
            public void onStopVoiceTalkSuccess() {
                states.add("talk over");
            }

            @Override
            public void onVoiceTalkFail(int errorCode, String moduleCode, String description, String sulution) {
                states.add("talk failed " + errorCode);
            }
        });
        assertTrue(player.startRealPlay());
        assertTrue(player.startVoiceTalk());
        assertTrue(player.stopVoiceTalk());
        assertTrue(player.stopRealPlay());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[playing, talking, talk over, stopped]", states.toString());
        player.release();

        Object[] moved = new Object[1];
        PTZManager.controlPTZ("D123", 1, PTZCommand.UP, PTZAction.START, 1, into(moved));
        waitFor(moved);
        assertEquals("ok", moved[0]);
        Object[] stopped = new Object[1];
        PTZManager.controlPTZ("D123", 1, PTZCommand.UP, PTZAction.STOP, 1, into(stopped));
        waitFor(stopped);
        assertEquals(CloudErrorCode.PTZ_OPERATE_ERROR.getCode(), ((BaseException) stopped[0]).getErrorCode());
        assertEquals("不支持该命令", ((BaseException) stopped[0]).getMessage());
    }
}
