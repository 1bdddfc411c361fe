/*
 * Holds a shoe size and its display name as two strings. Neither has an initial value, so both
 * read as null until they are set.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class ShoeSizeBean implements Serializable {
    private String shoeSize;
    private String shoeSizeName;

    public String getShoeSize() {
        return this.shoeSize;
    }

    public String getShoeSizeName() {
        return this.shoeSizeName;
    }

    public void setShoeSize(String shoeSize) {
        this.shoeSize = shoeSize;
    }

    public void setShoeSizeName(String shoeSizeName) {
        this.shoeSizeName = shoeSizeName;
    }
}
