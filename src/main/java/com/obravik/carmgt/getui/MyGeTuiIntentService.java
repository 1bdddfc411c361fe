/*
 * Receives callbacks from the Getui SDK. A new client id is saved to Storage and announced over
 * EventBus. Pass-through message bytes are turned into a string and passed to
 * GeTuiHelper.startOpenPush. Command results are logged, and set-tag results are logged in detail.
 * The online-state, service pid and notification arrived or clicked callbacks do nothing.
 */
package com.obravik.carmgt.getui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.storage.Storage;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知<br>
 * onReceiveCommandResult 各种事件处理回执<br>
 */
public class MyGeTuiIntentService extends GTIntentService {

    /**
     * onReceiveServicePid 不做处理
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Log.e("intentSer", "onReceiveClientId -> " + "clientid = " + clientId);
        // The cid is saved before the event is posted, so a subscriber reacting to the event can
        // read the new cid from Storage.
        Storage.getInstance().saveGeTuiCID(clientId);
        // 通知已获取到个推 cid
        EventBusUtils.post(-1309);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // The bytes are decoded with the platform default charset, because no charset is passed.
        String data = new String(payload);
        Log.d("intentSer", "receiver payload = " + data);
        msg.getTaskId();
        msg.getMessageId();
        // Empty payloads are dropped here, and GeTuiHelper checks again for empty input and for
        // the login state.
        if(!TextUtils.isEmpty(data)){
            GeTuiHelper.getInstance().startOpenPush(context, data);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d("intentSer", "onReceiveCommandResult -> " + cmdMessage);

        int action = cmdMessage.getAction();

        // 设置标签结果回执
        if (action == 10009) {
            // The cast is made only inside this branch; every other action only gets the generic
            // log above.
            SetTagCmdMessage setTagCmdMsg = (SetTagCmdMessage) cmdMessage;
            Log.d("intentSer", "settag result sn = " + setTagCmdMsg.getSn() + ", code = " + setTagCmdMsg.getCode());
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }

}
