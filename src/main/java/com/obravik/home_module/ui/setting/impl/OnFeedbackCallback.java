package com.obravik.home_module.ui.setting.impl;

/**
 * Submit of the feedback dialog, with what was typed and picked.
 */
public interface OnFeedbackCallback {

    /**
     * @param title    反馈标题
     * @param type     反馈类型编码
     * @param content  反馈内容
     * @param photoUrl 图片地址，以 | 分隔
     */
    void onClick(String title, String type, String content, String photoUrl);
}
