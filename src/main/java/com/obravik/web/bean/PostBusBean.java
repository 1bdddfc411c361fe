/*
 * Serializable refresh message: module names the target page and isClose says whether to close
 * afterwards, both as strings, so the flag is the text "true" or "false" rather than a boolean.
 * position is stored as a string as well.
 */
package com.obravik.web.bean;

import java.io.Serializable;

public class PostBusBean implements Serializable {
    /**
     * 1、刷新首页列表：home
     * 2、刷新我的页面：mine
     */
    private String module;
    /**
     * 刷新后是否支持关闭：
     * 1、true - 是
     * 2、false - 否
     */
    private String isClose;
    private String position;

    public String getIsClose() {
        return isClose;
    }

    public String getModule() {
        return module;
    }

    public String getPosition() {
        return position;
    }

    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
