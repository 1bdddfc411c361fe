/*
 * Models one home page menu entry that also serves as a row for the com.chad.library multi-item
 * adapter: getItemType returns dataType, so that int picks the row layout, and TITLE and BEAN name
 * its two values. An entry nests others through contentList and menuList, both of the same class.
 * clone makes a shallow copy, so top-level fields of a copy can change on their own while its
 * lists stay shared with the source.
 */
package com.obravik.network_library.model.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class HomePageMenuBean implements Serializable, Cloneable, MultiItemEntity {
    /**
     * menuCode : 111
     * menuName : 111
     * modelCode : 111
     * modelName : 111
     * menuImgUrl : 1111
     * isHtml5Page : 1
     * html5Url : 111111
     * fixedMenuFlag : fixedMenuFlag
     * title : titile
     * dataType : 1 1:加载item分组布局， 2：item模块
     * contentList : {...内容只要menuName 和modelName 和数据类型dataType一样，层级结构和父级一样}
     */
    private String menuCode;
    private String menuName;
    private String modelCode;
    private String modelName;
    private String menuImgUrl;
    /**
     * Boolean flag with the bean pair isHtml5Page() and setHtml5Page(boolean); it defaults to
     * false.
     */
    private boolean isHtml5Page;
    private String html5Url;
    private String fixedMenuFlag;
    private String title;
    private String jumpPageType;
    private String jumpPage;
    /**
     * Defaults to 0, which is neither TITLE (1) nor BEAN (2), so an entry whose type was never set
     * reports 0 from getItemType.
     */
    private int dataType; // 页面布局 1 item头部布局， 2：item
    /**
     * contentList and menuList are separate child lists of this class; a copy made by clone points
     * to the same list objects as its source.
     */
    private List<HomePageMenuBean> contentList;
    private List<HomePageMenuBean> menuList;
    private String menuLevel;
    private String messageNum;
    /**
     * Starts true, while the other boolean starts false; its getter is named getSwitchTag rather
     * than isSwitchTag.
     */
    private boolean switchTag = true;

    public String getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(String messageNum) {
        this.messageNum = messageNum;
    }

    /**
     * The two values getItemType is meant to return, for the layouts described at dataType; an
     * adapter registering layouts should key them by these constants.
     */
    public static final int TITLE = 1;
    public static final int BEAN = 2;

    public String getMenuCode() {
        return menuCode;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getModelName() {
        return modelName;
    }

    public String getMenuImgUrl() {
        return menuImgUrl;
    }

    public boolean isHtml5Page() {
        return isHtml5Page;
    }

    public String getHtml5Url() {
        return html5Url;
    }

    public String getFixedMenuFlag() {
        return fixedMenuFlag;
    }

    public String getTitle() {
        return title;
    }

    public String getJumpPageType() {
        return jumpPageType;
    }

    public String getJumpPage() {
        return jumpPage;
    }

    public int getDataType() {
        return dataType;
    }

    public List<HomePageMenuBean> getContentList() {
        return contentList;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setMenuImgUrl(String menuImgUrl) {
        this.menuImgUrl = menuImgUrl;
    }

    public void setHtml5Page(boolean html5Page) {
        isHtml5Page = html5Page;
    }

    public void setHtml5Url(String html5Url) {
        this.html5Url = html5Url;
    }

    public void setFixedMenuFlag(String fixedMenuFlag) {
        this.fixedMenuFlag = fixedMenuFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setJumpPageType(String jumpPageType) {
        this.jumpPageType = jumpPageType;
    }

    public void setJumpPage(String jumpPage) {
        this.jumpPage = jumpPage;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setContentList(List<HomePageMenuBean> contentList) {
        this.contentList = contentList;
    }

    public List<HomePageMenuBean> getMenuList() {
        return menuList;
    }

    public String getMenuLevel() {
        return menuLevel;
    }

    public void setMenuList(List<HomePageMenuBean> menuList) {
        this.menuList = menuList;
    }

    public void setMenuLevel(String menuLevel) {
        this.menuLevel = menuLevel;
    }

    public boolean getSwitchTag() {
        return switchTag;
    }

    public void setSwitchTag(boolean switchTag) {
        this.switchTag = switchTag;
    }

    @Override
    public String toString() {
        // Nested lists print through each child's toString, so output grows with tree depth;
        // messageNum and switchTag are not printed.
        return "HomePageMenuBean{" +
                "menuCode='" + menuCode + '\'' +
                ", menuName='" + menuName + '\'' +
                ", modelCode='" + modelCode + '\'' +
                ", modelName='" + modelName + '\'' +
                ", menuImgUrl='" + menuImgUrl + '\'' +
                ", isHtml5Page=" + isHtml5Page +
                ", html5Url='" + html5Url + '\'' +
                ", fixedMenuFlag='" + fixedMenuFlag + '\'' +
                ", title='" + title + '\'' +
                ", dataType=" + dataType +
                ", jumpPageType='" + jumpPageType + '\'' +
                ", jumpPage='" + jumpPage + '\'' +
                ", menuLevel='" + menuLevel + '\'' +
                ", menuList=" + menuList +
                ", contentList=" + contentList +
                '}';
    }

    @Override
    public int getItemType() {
        // Passes dataType straight through, e.g. after setDataType(2) this returns BEAN.
        return dataType;
    }

    @Override
    public Object clone() {
        // super.clone copies each field value, so the strings and both list references are shared
        // with the source.
        HomePageMenuBean homePageMenuBean = null;
        try {
            homePageMenuBean = (HomePageMenuBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return homePageMenuBean;
    }
}
