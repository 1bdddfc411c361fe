/*
 * Pairs a clothes size value with its display name as two independent strings that start as null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class ClothesSizeBean implements Serializable {
    /**
     * Neither setter touches the other field, so the value and its name can disagree if only one
     * is set.
     */
    private String clothesSize;
    private String clothesSizeName;

    public String getClothesSize() {
        return clothesSize;
    }

    public String getClothesSizeName() {
        return clothesSizeName;
    }

    public void setClothesSize(String clothesSize) {
        this.clothesSize = clothesSize;
    }

    public void setClothesSizeName(String clothesSizeName) {
        this.clothesSizeName = clothesSizeName;
    }
}
