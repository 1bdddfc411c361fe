package com.hikvision.cloud.sdk.core;

import android.util.SparseArray;

/**
 * Plain descriptions for the player errors users meet most; other codes keep the player's own.
 */
final class ErrorInfoConverter {
    private static final SparseArray<String> DESCRIPTIONS = new SparseArray<>();

    static {
        DESCRIPTIONS.put(400034, "取流超时，请检查网络");
        DESCRIPTIONS.put(380045, "设备直连取流连接数量过大");
        DESCRIPTIONS.put(395404, "设备不在线");
        DESCRIPTIONS.put(400035, "设备已加密，请输入验证码");
        DESCRIPTIONS.put(400036, "验证码错误");
        DESCRIPTIONS.put(120002, "设备不存在");
        DESCRIPTIONS.put(120007, "设备不在线");
    }

    private ErrorInfoConverter() {
    }

    /**
     * The description for the code, or null when there is none.
     */
    static String getDescription(int errorCode) {
        return DESCRIPTIONS.get(errorCode);
    }
}
