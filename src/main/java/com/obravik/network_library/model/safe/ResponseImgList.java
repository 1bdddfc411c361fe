/*
 * Holds one image entry as a URL string and a sort value. The getters and setters read and write
 * the fields directly, with no checks.
 */
package com.obravik.network_library.model.safe;

public class ResponseImgList {
    private String fullImgUrl;
    /**
     * imgSort is a boxed Long, so it is null until set, and unboxing it to long before then throws
     * NullPointerException.
     */
    private Long imgSort;

    public String getFullImgUrl() {
        return fullImgUrl;
    }

    public Long getImgSort() {
        return imgSort;
    }

    public void setFullImgUrl(String fullImgUrl) {
        this.fullImgUrl = fullImgUrl;
    }

    public void setImgSort(Long imgSort) {
        this.imgSort = imgSort;
    }
}
