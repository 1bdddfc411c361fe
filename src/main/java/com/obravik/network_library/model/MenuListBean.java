/*
 * Holds one menu entry as five Strings: menuCode, menuImgUrl, menuName, modelCode and modelName.
 * Each has a plain accessor, and toString prints four of them.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class MenuListBean implements Serializable {

    private String menuCode;
    private String menuImgUrl;
    private String menuName;
    private String modelCode;
    private String modelName;

    public String  getMenuCode() {
        return menuCode;
    }

    public String  getMenuImgUrl() {
        return menuImgUrl;
    }

    public String  getMenuName() {
        return menuName;
    }

    public String  getModelCode() {
        return modelCode;
    }

    public String  getModelName() {
        return modelName;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public void setMenuImgUrl(String menuImgUrl) {
        this.menuImgUrl = menuImgUrl;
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

    /**
     * Leaves menuImgUrl out, and prints null fields as the word null inside quotes. For menuCode
     * "A1", menuName "Home", modelCode null and modelName "Main", it gives
     * MenuListBean{menuCode='A1', menuName='Home', modelCode='null', modelName='Main'}.
     */
    @Override
    public String toString() {
        return "MenuListBean{" +
                "menuCode='" + menuCode +
                "', menuName='" + menuName +
                "', modelCode='" + modelCode +
                "', modelName='" + modelName +
                "'}";
    }
}
