/*
 * Holds a photo type string and a photo type name string as a serializable holder with plain
 * accessors.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class AddOilPhotoTypeBean implements Serializable {
    /**
     * Unlike the empty-string defaults in the accident beans, both fields here start null until
     * set.
     */
    private String photoType;

    public String getPhotoType() {
        return photoType;
    }

    public String getPhotoTypeName() {
        return photoTypeName;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public void setPhotoTypeName(String photoTypeName) {
        this.photoTypeName = photoTypeName;
    }

    private String photoTypeName;
}
