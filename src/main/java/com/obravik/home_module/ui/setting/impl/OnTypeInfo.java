package com.obravik.home_module.ui.setting.impl;

import com.obravik.network_library.model.FeedbackBean;

import java.util.List;

/**
 * Receives the feedback types that the settings screen loaded from the server.
 */
public interface OnTypeInfo {

    /**
     * 获取到反馈类型
     */
    void onType(List<FeedbackBean> data);
}
