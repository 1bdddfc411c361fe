/*
 * Wraps a list of URL and field-name pairs as one Serializable object. Inside this class the name
 * ImgBean refers to the inner class below, not to the separate top-level ImgBean in the same
 * package.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class ImgListBean implements Serializable {

    private List<ImgBean> getuploadfileurl;

    public List<ImgBean> getGetuploadfileurl() {
        return getuploadfileurl;
    }

    public void setGetuploadfileurl(final List<ImgBean> getuploadfileurl) {
        this.getuploadfileurl = getuploadfileurl;
    }

    /**
     * Not static, so each instance keeps a hidden reference to an ImgListBean and must be created
     * as outer.new ImgBean(). Serializing it also serializes that outer object.
     */
    public class ImgBean implements Serializable {

        private String url = "";
        private String fieldname = "";

        public ImgBean() {
        }

        public String getFieldname() {
            return fieldname;
        }

        public void setFieldname(final String fieldname) {
            this.fieldname = fieldname;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
