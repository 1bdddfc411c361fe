package com.obravik.message_module.ui.notice.widget.interfaces;

import java.util.List;

/**
 * 通知下拉筛选框的回调
 */
public interface MessagePullDownNoticePopWindowCallBack {

    /**
     * 确认筛选，选中的提醒模式
     */
    void onConfirm(List<String> alarmRemindModelList);

    /**
     * 点击了第 position 项
     */
    void onClickPosition(int position);
}
