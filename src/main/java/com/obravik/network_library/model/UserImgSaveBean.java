/*
 * Holds one image-saving option made of a code, a description and an isSelected flag. The flag is
 * stored as a String rather than a boolean, so selection must be read by comparing text, and every
 * field reads back as null until it is set.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class UserImgSaveBean implements Serializable {

    private String imgSaveCode;
    private String imgSaveDesc;
    private String isSelected;

    public String getImgSaveCode() {
        return imgSaveCode;
    }

    public String getImgSaveDesc() {
        return imgSaveDesc;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setImgSaveCode(String imgSaveCode) {
        this.imgSaveCode = imgSaveCode;
    }

    public void setImgSaveDesc(String imgSaveDesc) {
        this.imgSaveDesc = imgSaveDesc;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}
