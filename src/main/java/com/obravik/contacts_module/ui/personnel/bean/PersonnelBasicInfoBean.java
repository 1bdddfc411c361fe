/*
 * Holds the data for one entry in a personnel basic-info form: a title, a type string, an optional
 * list of DictListBean choices, one chosen DictListBean and a hiddenRedStar flag. It is a
 * Serializable holder with no logic of its own. Each constructor fills a subset of the fields, and
 * any field it skips stays null or false.
 */
package com.obravik.contacts_module.ui.personnel.bean;

import com.obravik.network_library.model.contacts.DictListBean;

import java.io.Serializable;
import java.util.List;

public class PersonnelBasicInfoBean implements Serializable {
    private String title;
    private String dataType;

    public List<DictListBean> getDataList() {
        return dataList;
    }

    /**
     * Stored by reference with no copy, so later changes the caller makes to the list also show
     * through getDataList.
     */
    private List<DictListBean> dataList;
    /**
     * Holds the single selected dictionary entry, as opposed to the full list of choices in
     * dataList.
     */
    private DictListBean dictListBean;

    public boolean isHiddenRedStar() {
        return hiddenRedStar;
    }

    public void setHiddenRedStar(boolean hiddenRedStar) {
        this.hiddenRedStar = hiddenRedStar;
    }

    /**
     * Defaults to false in every constructor that does not take it, including the no-argument one.
     */
    private boolean hiddenRedStar;

    public void setDataList(List<DictListBean> dataList) {
        this.dataList = dataList;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDictListBean(DictListBean dictListBean) {
        this.dictListBean = dictListBean;
    }

    public String getDataType() {
        return dataType;
    }

    public DictListBean getDictListBean() {
        return dictListBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The no-argument constructor leaves every field null or false, so all values must come from
     * the setters.
     */
    public PersonnelBasicInfoBean() {
    }

    public PersonnelBasicInfoBean(String title, String dataType) {
        this.title = title;
        this.dataType = dataType;
    }

    public PersonnelBasicInfoBean(String title, String dataType, List<DictListBean> dataList) {
        this.title = title;
        this.dataType = dataType;
        this.dataList = dataList;
    }

    public PersonnelBasicInfoBean(String title, String dataType, List<DictListBean> dataList, DictListBean dictListBean) {
        this.title = title;
        this.dataType = dataType;
        this.dataList = dataList;
        this.dictListBean = dictListBean;
    }

    public PersonnelBasicInfoBean(String title, String dataType, List<DictListBean> dataList, DictListBean dictListBean, boolean hiddenRedStar) {
        this.title = title;
        this.dataType = dataType;
        this.dataList = dataList;
        this.dictListBean = dictListBean;
        this.hiddenRedStar = hiddenRedStar;
    }

    /**
     * Sets the list and the flag but leaves dictListBean null.
     */
    public PersonnelBasicInfoBean(String title, String dataType, List<DictListBean> dataList, boolean hiddenRedStar) {
        this.title = title;
        this.dataType = dataType;
        this.dataList = dataList;
        this.hiddenRedStar = hiddenRedStar;
    }
}
