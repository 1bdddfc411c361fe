/*
 * Holds one rectification record: a text description, image URLs, and voice notes, each a nested
 * bean with an attachment URL and a duration. Both classes implement Serializable, as
 * GetSafeEventDetailBean, which lists these records, does.
 */
package com.obravik.network_library.model.safe;

import java.io.Serializable;
import java.util.List;

public class RectificationListBean implements Serializable{

    private String rectificationDesc;
    private List<String> rectificationImgs;
    private List<RectificationVoicesBean> rectificationVoices;

    public String getRectificationDesc() {
        return rectificationDesc;
    }

    public List<String> getRectificationImgs() {
        return rectificationImgs;
    }

    public List<RectificationVoicesBean> getRectificationVoices() {
        return rectificationVoices;
    }

    public void setRectificationDesc(String rectificationDesc) {
        this.rectificationDesc = rectificationDesc;
    }

    public void setRectificationImgs(List<String> rectificationImgs) {
        this.rectificationImgs = rectificationImgs;
    }

    public void setRectificationVoices(List<RectificationVoicesBean> rectificationVoices) {
        this.rectificationVoices = rectificationVoices;
    }

    /**
     * Static nested, so instances need no enclosing RectificationListBean and are named
     * RectificationListBean.RectificationVoicesBean.
     */
    public static class RectificationVoicesBean implements Serializable {

        private String attachmentUrl;
        /**
         * The duration is text with no unit recorded here, so parse it before any arithmetic.
         */
        private String duration;

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public String getDuration() {
            return duration;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }
}
