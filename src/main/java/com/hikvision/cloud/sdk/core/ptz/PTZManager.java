/*
 * Sends pan-tilt control commands for a device channel to the cloud service. controlPTZ hands its
 * arguments to requestCloudControl, which checks them and builds a form POST carrying the current
 * access token, serial, channel, direction code and speed. It picks the start or stop endpoint
 * from the action and queues the call on the shared OkHttp client. HttpCallback turns the HTTP
 * result into onError or onSuccess, which are mapped onto the caller's OnCommonCallBack as failure
 * or success.
 */
package com.hikvision.cloud.sdk.core.ptz;

import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.hikvision.cloud.sdk.cst.ApiCst;
import com.hikvision.cloud.sdk.cst.enums.CloudErrorCode;
import com.hikvision.cloud.sdk.data.PTZResponse;
import com.hikvision.cloud.sdk.http.HttpCallback;
import com.hikvision.cloud.sdk.http.HttpManager;
import com.hikvision.cloud.sdk.util.CallBackUtils;
import com.videogo.openapi.EZOpenSDK;

import okhttp3.Request;
import okhttp3.FormBody;

/**
 * 云台相关接口管理类
 */
public class PTZManager {

    /**
     * 云台控制
     *
     * @param deviceSerial 设备序列号
     * @param channelNo    通道号
     * @param command      云台指令
     * @param action       开始或停止
     * @param speed        云台速度
     * @param callBack     异步回调
     */
    public static void controlPTZ(String deviceSerial, int channelNo,
                                  PTZCommand command,
                                  PTZAction action,
                                  int speed, OnCommonCallBack callBack) {

        requestCloudControl(deviceSerial, channelNo, command, action, speed, callBack);

    }

    private static void requestCloudControl(String deviceSerial, int channelNo,
                                            PTZCommand command, PTZAction action, int speed,
                                            OnCommonCallBack callBack) {

        // A null serial, command or action fails at once through callBack.onFailed with a
        // NullPointerException, and no request is built or sent.
        if (deviceSerial == null || command == null || action == null) {
            callBack.onFailed(new NullPointerException("deviceSerial参数不能为空"));
            return;
        }
        if (command == null) {
            callBack.onFailed(new NullPointerException("command参数不能为空"));
            return;
        }
        if (action == null) {
            callBack.onFailed(new NullPointerException("action参数不能为空"));
            return;
        }

        // The enum's numeric code is what the server receives as the direction field.
        int direction = command.getCommand();
        // The access token is read from EZOpenSDK at call time, so each request carries whatever
        // token is current then; channel, direction and speed go as decimal strings.
        FormBody requestBody = new FormBody.Builder()
                .add("accessToken", EZOpenSDK.getInstance().getEZAccessToken().getAccessToken())
                .add("deviceSerial", deviceSerial)
                .add("channelNo", String.valueOf(channelNo))
                .add("direction", String.valueOf(direction))
                .add("speed", String.valueOf(speed))
                .build();
        // START selects the start endpoint; any other action selects the stop endpoint.
        String requestUrl = ApiCst.getEZRequestUrl(action == PTZAction.START ? ApiCst.EZVIZ_CLOUD_CONTROL_START : ApiCst.EZVIZ_CLOUD_CONTROL_STOP);
        Request requestParam = new Request.Builder()
                .url(requestUrl)
                .post(requestBody)
                .build();

        HttpManager.getInstance().getHttpClient().newCall(requestParam)
                .enqueue(new HttpCallback<PTZResponse>(PTZResponse.class) {
                    @Override
                    public void onError(int httpCode, String errMsg, CloudErrorCode errInfo) {
                        // A mapped CloudErrorCode takes precedence; when it is null (transport
                        // failure or an exception while handling the response), the raw HTTP code,
                        // possibly -1, and the message are passed on.
                        if (errInfo != null) {
                            CallBackUtils.onHandleCommonBackFailed(errInfo.getCode(), errInfo.getMsg(), callBack);
                        } else {
                            CallBackUtils.onHandleCommonBackFailed(httpCode, errMsg, callBack);
                        }
                    }

                    @Override
                    public void onSuccess(int httpCode, PTZResponse data) {
                        // HTTP success alone is not enough: the body's code must equal the string
                        // "200", otherwise the failure reports PTZ_OPERATE_ERROR with the server's
                        // message.
                        if ("200".equals(data.getCode())) {
                            CallBackUtils.onHandleCommonBackSuccess(callBack);
                        } else {
                            CallBackUtils.onHandleCommonBackFailed(CloudErrorCode.PTZ_OPERATE_ERROR.getCode(), data.getMsg(), callBack);
                        }
                    }
                });


    }

}
