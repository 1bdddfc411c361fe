/*
 * Serializable group of login project entries under one title; the only constructor takes both,
 * and the setters can replace either later.
 */
package com.obravik.home_module.ui.home.bean;

import com.obravik.network_library.model.login.LoginBean;

import java.io.Serializable;
import java.util.List;

public class SelectProjectBean implements Serializable {

    public SelectProjectBean(String title, List<LoginBean.ProjectListBean> contentList) {
        this.title = title;
        this.contentList = contentList;
    }


    private String title;

    /**
     * Keeps the caller's list reference as passed, with no copy or null check, so later changes to
     * that list show up here.
     */
    private List<LoginBean.ProjectListBean> contentList;

    public List<LoginBean.ProjectListBean> getContentList() {
        return contentList;
    }

    public String getTitle() {
        return title;
    }

    public void setContentList(List<LoginBean.ProjectListBean> contentList) {
        this.contentList = contentList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
