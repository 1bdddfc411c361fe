/*
 * Queries and signals a device's video-intercom call over the cloud HTTP API, sending form-encoded
 * POSTs with the access token as the raw Authorization header. The blocking status query returns
 * the call status or throws BaseException. The enqueued variants report through CallBackUtils
 * instead. In every path a reply counts as a success only when its code is non-null and equal to 0
 * or 200, and the status calls also need non-null data. On a server-side failure the message is
 * the enum's default text plus "," and the server's message.
 */
package com.hikvision.cloud.sdk.core;

import com.hikvision.cloud.sdk.cst.ApiCst;
import com.hikvision.cloud.sdk.cst.enums.CloudErrorCode;
import com.hikvision.cloud.sdk.data.BaseResponse;
import com.hikvision.cloud.sdk.data.CallStatusResponse;
import com.hikvision.cloud.sdk.http.HttpCallback;
import com.hikvision.cloud.sdk.http.HttpManager;
import com.hikvision.cloud.sdk.http.ProcessedResponse;
import com.hikvision.cloud.sdk.http.SimpleHttpCallback;
import com.hikvision.cloud.sdk.util.CallBackUtils;
import com.videogo.exception.BaseException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.FormBody;

public class VideoIntercomCallManager {

    /**
     * 获取设备可视对讲呼叫状态（同步）
     * @param accessToken  确保TOKEN不能为空
     * @param deviceSerial 序列号（不能为空）
     * @return 设备可视对讲呼叫状态。服务器接口报错，会抛出异常
     * @throws BaseException 请求失败时抛出
     */
    public static String getVideoIntercomCallStatus(String accessToken,String deviceSerial)
            throws BaseException{

        // execute() blocks the calling thread until the reply is read, so callers must be on a
        // thread that may block on network I/O.
        FormBody requestBody = new FormBody.Builder()
                .add("deviceSerial", deviceSerial)
                .build();
        Request request = new Request.Builder()
                .url(ApiCst.getCloudRequestUrl(ApiCst.GET_VIDEO_INTERCOMCALL_STATUS))
                .addHeader("Authorization",accessToken)
                .post(requestBody)
                .build();
        Response response = null;
        try {
            response = HttpManager.getInstance().getHttpClient().newCall(request).execute();
            SimpleHttpCallback<CallStatusResponse> simpleHttpCallback = new SimpleHttpCallback<>(CallStatusResponse.class);
            // SimpleHttpCallback turns the raw reply into a ProcessedResponse; a failed one
            // already carries a CloudErrorCode, which is thrown as is.
            ProcessedResponse processedResponse = simpleHttpCallback.onHandleResponse(response);

            if (!processedResponse.isSuccess()) {
                throw new BaseException(processedResponse.getErrorCode().getMsg(), processedResponse.getErrorCode().getCode());
            }
            CallStatusResponse callStatusResponse = (CallStatusResponse) processedResponse.getData();
            // For example, code 200 with data returns its callStatus, while code 0 with null data
            // falls through to GET_INTERCOMCALLSTATUS_ERROR.
            if (callStatusResponse.getCode() != null && (callStatusResponse.getCode() == 0 || callStatusResponse.getCode().intValue() == 200) && callStatusResponse.getData() != null) {
                return callStatusResponse.getData().getCallStatus();
            }
            CloudErrorCode errorCode = CloudErrorCode.GET_INTERCOMCALLSTATUS_ERROR;
            String msg = errorCode.getMsg();
            if (callStatusResponse.getMessage() != null) {//若接口有message数据返回则使用默认msg拼接
                msg = msg + "," + callStatusResponse.getMessage();
            }
            throw new BaseException(msg, errorCode.getCode());
        } catch (BaseException e) {
            throw e;
        } catch (Exception e) {
            throw new BaseException(CloudErrorCode.GET_INTERCOMCALLSTATUS_ERROR.getMsg(), CloudErrorCode.GET_INTERCOMCALLSTATUS_ERROR.getCode());
        }
    }

    /**
     * @description 获取设备可视对讲呼叫状态（异步）<br/>
     * @param accessToken 确保TOKEN不能为空
     * @param deviceSerial 序列号（不能为空）
     * @param onCommonBackV2 呼叫状态回调
     */
    public static void getVideoIntercomCallStatus(String accessToken,String deviceSerial,final OnCommonCallBackV2<String> onCommonBackV2){
        // Sends the same request as the blocking version but enqueues it, delivering either the
        // status string or a code and message to onCommonBackV2.
        FormBody requestBody = new FormBody.Builder()
                .add("deviceSerial", deviceSerial)
                .build();
        Request request = new Request.Builder()
                .url(ApiCst.getCloudRequestUrl(ApiCst.GET_VIDEO_INTERCOMCALL_STATUS))
                .addHeader("Authorization",accessToken)
                .post(requestBody)
                .build();
        HttpManager.getInstance().getHttpClient().newCall(request).enqueue(new HttpCallback<CallStatusResponse>(CallStatusResponse.class) {
            @Override
            public void onError(int statusCode, String errorMsg, CloudErrorCode errorCode) {
                // Prefers the mapped CloudErrorCode's code and text; without one it falls back to
                // the HTTP status and raw error message.
                if (errorCode != null) {
                    CallBackUtils.onHandleCommonBackV2Failed(errorCode.getCode(), errorCode.getMsg(), onCommonBackV2);
                } else {
                    CallBackUtils.onHandleCommonBackV2Failed(statusCode, errorMsg, onCommonBackV2);
                }
            }

            @Override
            public void onSuccess(int statusCode, CallStatusResponse tokenResponse) {
                // The same success rule as the blocking query, so a 0 or 200 code without data is
                // still reported as a failure.
                if (tokenResponse.getCode() != null && (tokenResponse.getCode() == 0 || tokenResponse.getCode().intValue() == 200) && tokenResponse.getData() != null) {
                    CallBackUtils.onHandleCommonBackV2Success(tokenResponse.getData().getCallStatus(), onCommonBackV2);
                } else {
                    CloudErrorCode errorCode = CloudErrorCode.GET_INTERCOMCALLSTATUS_ERROR;
                    String msg = errorCode.getMsg();
                    if (tokenResponse.getMessage() != null) {//若接口有message数据返回则使用默认msg拼接
                        msg = msg + "," + tokenResponse.getMessage();
                    }
                    CallBackUtils.onHandleCommonBackV2Failed(errorCode.getCode(), msg, onCommonBackV2);
                }
            }
        });
    }

    /**
     * @description 设备可视对讲信令发送<br/>
     * @param accessToken 确保TOKEN不能为空
     * @param talkCallInfo 设备可视对讲呼叫Info
     * @param call 信令类型
     * @param onCommonBack 设备可视对讲呼叫回调
     */
    public static void sendVideoIntercomCallSignal(String accessToken, TalkCallInfo talkCallInfo, String call, final OnCommonCallBack onCommonBack) {
        // Sends the call string as cmdType. A null callId or devIndex is sent as an empty string,
        // while the other TalkCallInfo fields are added as they are.
        FormBody body = new FormBody.Builder()
                .add("deviceSerial", talkCallInfo.getDeviceSerial())
                .add("roomNum", talkCallInfo.getRoomNum())
                .add("cmdType", call)
                .add("callId", talkCallInfo.getCallId() == null ? "" : talkCallInfo.getCallId())
                .add("periodNumber", talkCallInfo.getPeriodNumber())
                .add("buildingNumber", talkCallInfo.getBuildingNumber())
                .add("unitNumber",talkCallInfo.getUnitNumber())
                .add("floorNumber",talkCallInfo.getFloorNumber())
                .add("devIndex", talkCallInfo.getDevIndex() == null ? "" : talkCallInfo.getDevIndex())
                .add("unitType", talkCallInfo.getUnitType())
                .build();

        Request request = new Request.Builder().url(ApiCst.getCloudRequestUrl(ApiCst.SEND_VIDEO_INTERCOMCALL_SIGNAL))
                .addHeader("Authorization", accessToken)
                .post(body)
                .build();

        HttpManager.getInstance().getHttpClient().newCall(request).enqueue(new HttpCallback<BaseResponse>(BaseResponse.class) {
            @Override
            public void onSuccess(int statusCode, BaseResponse baseResponse) {
                // Unlike the status query, this needs only a 0 or 200 code, because there is no
                // payload to read.
                if (baseResponse.getCode() != null && (baseResponse.getCode() == 0 || baseResponse.getCode().intValue() == 200)) {
                    CallBackUtils.onHandleCommonBackSuccess(onCommonBack);
                } else {
                    CloudErrorCode errorCode = CloudErrorCode.SYNCHRO_SIGNAL_ERROR;
                    String msg = errorCode.getMsg();
                    if (baseResponse.getMessage() != null) {//若接口有message数据返回则使用默认msg拼接
                        msg = msg + "," + baseResponse.getMessage();
                    }
                    CallBackUtils.onHandleCommonBackFailed(errorCode.getCode(), msg, onCommonBack);
                }
            }

            @Override
            public void onError(int statusCode, String errorMsg, CloudErrorCode errorCode) {
                // Same fallback as the status callback: use the mapped error code if present,
                // otherwise the HTTP status and message.
                if (errorCode != null) {
                    CallBackUtils.onHandleCommonBackFailed(errorCode.getCode(), errorCode.getMsg(), onCommonBack);
                } else {
                    CallBackUtils.onHandleCommonBackFailed(statusCode, errorMsg, onCommonBack);
                }
            }
        });
    }
}
