/*
 * Groups a list of HomePageMenuBean entries under a modelCode and a modelName, plus a boolean
 * isEdit that starts false.
 */
package com.obravik.network_library.model.maintain;

import com.obravik.network_library.model.home.HomePageMenuBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 用户菜单模块
 */
public class UserMenuBean implements Serializable {
    /**
     * menuList : [{"menuCode":"350803","menuIconPath":"","mobileIconPath":"icon_zdy","mobileUrl":"com.obravik.hjsrm.ui.activity.SpareSaleActivity","name":"配件销售","parentCode":"","url":""}]
     * modelCode : weihu
     * modelName : 维护管理
     */

    private List<HomePageMenuBean> menuList;
    private String modelCode;
    private String modelName;
    /**
     * isEdit is not among the keys in the class comment sample. Its isEdit/setEdit pair makes
     * JavaBeans introspection report a property named edit.
     */
    private boolean isEdit;

    /**
     * Returns the stored list itself, which is null until setMenuList runs, so callers iterating
     * it must check for null first.
     */
    public List<HomePageMenuBean> getMenuList() {
        return menuList;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getModelName() {
        return modelName;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setMenuList(List<HomePageMenuBean> menuList) {
        this.menuList = menuList;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
