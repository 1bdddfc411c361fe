/*
 * A mutable pair of strings with getters and setters; both are null until set.
 */
package com.obravik.common_library.utils.permiss;

/**
 * 申请权限前说明框的标题和内容
 */
public class PermissionMessageBean {

    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
