/*
 * Holds the result of one file upload: a field name, an id and two address strings, each null
 * until set.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

public class UploadFileBean implements Serializable {

    /**
     * fieldName : string
     * id : string
     * minUrl : string
     * url : string
     */

    private String fieldName;
    private String id;
    /**
     * minUrl and url are independent strings, and nothing derives one from the other, so a caller
     * that needs a fallback must check each for null.
     */
    private String minUrl;
    private String url;

    public String getFieldName() {
        return fieldName;
    }

    public String getId() {
        return id;
    }

    public String getMinUrl() {
        return minUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMinUrl(String minUrl) {
        this.minUrl = minUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
