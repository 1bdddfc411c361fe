/*
 * Serializable value for one item of a count panel, holding a title, a report type, a count kept
 * as text and an int flag for showing an image; it can be filled through the four-argument
 * constructor or field by field through the setters.
 */
package com.obravik.home_module.ui.home.bean;

import java.io.Serializable;

/**
 * 日清模块：
 */
public class HomeCenterBean implements Serializable {

    public HomeCenterBean() {
    }

    public HomeCenterBean(String title, int reportType, String count, int showImg) {
        this.title = title;
        this.reportType = reportType;
        this.count = count;
        this.showImg = showImg;
    }

    private String title;//标题
    private int reportType;//上报类型
    private String count; //数量
    private int showImg; //是否显示图片

    public String getCount() {
        return count;
    }

    public int getReportType() {
        return reportType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored int unchanged, not a boolean, so callers must test its value themselves.
     */
    public int isShowImg() {
        return showImg;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setShowImg(int showImg) {
        this.showImg = showImg;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
