/*
 * Drives a log-in request against a local BackendServer, built the way the app builds it, and
 * checks both the success path and the failure path of the callback. setUp starts the server and
 * stores its URL under the "ip" key of the "ip_address" preferences. It clears the Api singleton
 * before and after each test so that no instance carries over between tests. login() sends the
 * request and then polls until a callback fills one of two result slots.
 */
package com.obravik.network_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import backend.BackendServer;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.BaseApplication;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.response.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Log-in as the app makes it (HttpParams, ECodeUtils, Api.setSubscribe with the Retrofit service)
 * against the backend stand-in: the seed user gets its LoginBean, a wrong password reaches the
 * callback's failure path with the stand-in's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginThroughStandInTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Utils must be initialised with the Robolectric application before SPUtils below can
        // reach the preferences.
        Utils.init(RuntimeEnvironment.getApplication());
        // The server's url() is read back on the next line rather than assuming a port.
        server = BackendServer.start(0);
        SPUtils.getInstance("ip_address").put("ip", server.url());
        Api.setINSTANCE(null);
    }

    @After
    public void tearDown() {
        server.stop();
        Api.setINSTANCE(null);
    }

    private Object[] login(String password) throws InterruptedException {
        HttpParams params = new HttpParams(URLs.LOGIN_URL);
        params.put("loginName", "13800000000");
        // The password is sent as its MD5 hex digest, trimmed and lower-cased, so "123456" goes
        // out hashed, never as plain text.
        params.put("loginPassword", EncryptUtils.encryptMD5ToString(password).trim().toLowerCase());
        // Slot 0 receives the LoginBean on success, and slot 1 receives the error text on failure
        // or error; one of the two is expected to be set.
        final Object[] result = new Object[2];
        // The parameter map goes through ECodeUtils.encryptionCode before the Retrofit getLogin
        // call, and Api.setSubscribe wires the resulting call to this callback.
        Api.setSubscribe(Api.getInstance().getAPIService().getLogin(URLs.LOGIN_URL, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        result[0] = response.module;
                    }

                    @Override
                    public void onFailure(String error) {
                        result[1] = error;
                    }

                    @Override
                    public void onError(ApiException exception) {
                        // The "error: " prefix keeps a transport or parsing error from passing as
                        // the server's own failure message in the assertion below.
                        result[1] = "error: " + exception.getDisplayMessage();
                    }
                });
        // Polls up to 100 times at 50 ms, about five seconds, and idles the main looper each time
        // so that callbacks posted there run. The loop stops once either slot is set and returns
        // the array even if neither was.
        for (int i = 0; i < 100 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void seedUserLogsIn() throws Exception {
        // With the seed user's password there must be no error, and the bean must carry the seeded
        // token and the first project id.
        Object[] result = login("123456");
        assertNull(result[1]);
        LoginBean bean = (LoginBean) result[0];
        assertEquals("seed-token-0001", bean.getUserToken());
        assertEquals("P0001", bean.getProjectList().get(0).getProjectId());
    }

    @Test
    public void wrongPasswordGetsTheServersMessage() throws Exception {
        // A wrong password must leave slot 0 empty and must deliver the server's message
        // unprefixed, which shows that onFailure ran, not onError.
        Object[] result = login("654321");
        assertNull(result[0]);
        assertEquals("密码错误", result[1]);
    }
}
