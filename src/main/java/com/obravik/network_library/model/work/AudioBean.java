/*
 * Holds one attachmentUrl that callers set through its only method.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class AudioBean implements Serializable {
    private String attachmentUrl;

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }
}
