/*
 * Pairs a feedback type key with its display name, both kept exactly as set. Nothing ties the name
 * to the key, so updating one leaves the other unchanged.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class FeedbackBean implements Serializable {

    private String feedbackType;
    private String feedbackTypeName;

    public String getFeedbackType() {
        return feedbackType;
    }

    public String getFeedbackTypeName() {
        return feedbackTypeName;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setFeedbackTypeName(String feedbackTypeName) {
        this.feedbackTypeName = feedbackTypeName;
    }
}
