/*
 * Holds one attachment URL with a getter and a setter. A new instance has a null URL until
 * setAttachmentUrl is called.
 */
package com.obravik.lc_library.bean;

/**
 * 事件上报、补充图片时随请求发送的附件（只带附件地址）
 */
public class AttachmentListBean {
    private String attachmentUrl;

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }
}
