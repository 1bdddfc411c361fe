/*
 * Holds one handle-type option as a key and a display name. Both are Strings that are null until
 * set and are never validated. The name is not looked up from the key, so both must be set
 * together to stay consistent.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class FeedbackHandleTypeListBean implements Serializable {

    private String feedbackHandleType;
    private String feedbackHandleTypeName;

    public String getFeedbackHandleType() {
        return feedbackHandleType;
    }

    public String getFeedbackHandleTypeName() {
        return feedbackHandleTypeName;
    }

    public void setFeedbackHandleType(String feedbackHandleType) {
        this.feedbackHandleType = feedbackHandleType;
    }

    public void setFeedbackHandleTypeName(String feedbackHandleTypeName) {
        this.feedbackHandleTypeName = feedbackHandleTypeName;
    }
}
